package content;

import android.os.Parcel;

/**
 * Stand-in for androidx.fragment's package-private FragmentState: the leading values of its
 * parcel (class name, id, from-layout flag, fragment id), read in the library's order.
 */
public final class ParcelRecord {
    public final String className;
    public final String who;
    public final boolean fromLayout;
    public final int fragmentId;

    public ParcelRecord(Parcel parcel) {
        this.className = parcel.readString();
        this.who = parcel.readString();
        this.fromLayout = parcel.readInt() != 0;
        this.fragmentId = parcel.readInt();
    }
}
