package content;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment's package-private BackStackRecordState: the leading values of
 * its parcel (operations, fragment ids, lifecycle states, transition, name, index), read in the
 * library's order.
 */
public final class ContentItem {
    public static final Parcelable.Creator<ContentItem> CREATOR = new ParcelCreator(20);

    public final int[] ops;
    public final ArrayList<String> fragmentWhos;
    public final int[] oldMaxStates;
    public final int[] currentMaxStates;
    public final int transition;
    public final String name;
    public final int index;

    public ContentItem(Parcel parcel) {
        this.ops = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldMaxStates = parcel.createIntArray();
        this.currentMaxStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.index = parcel.readInt();
    }
}
