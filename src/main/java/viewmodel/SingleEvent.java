package viewmodel;

/**
 * A null content cannot be told apart from an already consumed event.
 */
public final class SingleEvent {
    public final Object content;
    public boolean consumed;

    public SingleEvent(Object content) {
        this.content = content;
    }

    // Returns the content only the first time; later calls return null.
    public final Object consume() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.content;
    }
}
