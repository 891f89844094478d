// Stand-in for Play services' Continuation.then under the name the files use.
package tasks;

public interface TaskContinuation {
    Object handleTaskResult(PendingTask task);
}
