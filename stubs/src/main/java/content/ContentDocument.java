package content;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment's package-private FragmentManagerState: the fields that
 * ParcelCreator type 23 fills.
 */
public final class ContentDocument {
    public ArrayList<String> primaryKeys;
    public ArrayList<String> secondaryKeys;
    public ContentItem[] items;
    public int index;
    public String currentKey;
    public ArrayList<String> sectionKeys;
    public ArrayList<ContentSection> sections;
    public ArrayList<Tag> tags;
}
