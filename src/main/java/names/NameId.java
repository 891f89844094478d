package names;

/**
 * A named entry with its id, such as a category.
 */
public final class NameId {
    public final String name;
    public final int id;

    public NameId(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
