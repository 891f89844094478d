package content;

import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Stand-in for androidx.fragment's package-private FragmentManager.LaunchedFragmentInfo: the
 * launching fragment's id and request code, filled by ParcelCreator type 22.
 */
public final class Tag {
    public static final Parcelable.Creator<Tag> CREATOR = new ParcelCreator(22);

    public String name;
    public int code;
}
