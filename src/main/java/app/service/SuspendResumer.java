/*
 * Continuation that stores each delivered result and then calls SuspendingTask.execute again with
 * itself.
 */
package app.service;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that re-enters SuspendingTask.execute with the delivered result
public final class SuspendResumer extends ContinuationImpl {
   public Object input;
   public int state;
   public final SuspendingTask owner;

   public SuspendResumer(SuspendingTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Sets the sign bit and keeps the lower bits of state, before execute reads this object.
      this.state |= Integer.MIN_VALUE;
      return SuspendingTask.execute(this.owner, this);
   }
}
