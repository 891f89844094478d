package messages;

/**
 * The heading row of a list section: its id and title.
 */
public final class Header {
    public final int id;
    public final String name;

    public Header(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
