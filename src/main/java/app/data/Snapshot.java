package app.data;

/**
 * The current value of a repository, replaced as a whole when newer data arrives.
 */
public final class Snapshot<T> {
    public volatile T value;

    public Snapshot(T value) {
        this.value = value;
    }
}
