package app.service;

import kotlin.coroutines.Continuation;

/**
 * A task with a suspending body. execute runs the body with the continuation it is given;
 * SuspendResumer re-enters it with the result when the body resumes.
 */
public abstract class SuspendingTask {
    protected abstract Object step(Continuation continuation);

    public static Object execute(SuspendingTask task, Continuation continuation) {
        return task.step(continuation);
    }
}
