package app.service;

// Continuation that re-enters SuspendingTask.execute with the delivered result
public final class SuspendResumer extends qb.c_2 {
   public Object input;
   public int state;
   public final SuspendingTask owner;

   public SuspendResumer(SuspendingTask owner, qb.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object o(Object result) {
      this.input = result;
      // Sets the sign bit of state before re-entering execute; the lower bits keep their value.
      this.state |= Integer.MIN_VALUE;
      return SuspendingTask.execute(this.owner, this);
   }
}
