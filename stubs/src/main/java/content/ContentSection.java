package content;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment's package-private BackStackState: fragment ids and back-stack
 * records, read in the library's order.
 */
public final class ContentSection {
    public static final Parcelable.Creator<ContentSection> CREATOR = new ParcelCreator(21);

    public final ArrayList<String> fragments;
    public final ArrayList<ContentItem> items;

    public ContentSection(Parcel parcel) {
        this.fragments = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(ContentItem.CREATOR);
    }
}
