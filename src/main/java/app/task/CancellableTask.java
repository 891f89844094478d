package app.task;

/**
 * A request that can be cancelled: cancelled is set once it is, job is the call in flight (an
 * OkHttp call), if any.
 */
public final class CancellableTask {
    public volatile boolean cancelled;
    public volatile Object job;
}
