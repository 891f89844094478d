package writers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stands in for Play services' SafeParcelWriter under the shrunk names the files use; each member
 * hands on to com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (writeNull false).
 * The object- and field-header writers are private in the library and are written out here.
 */
public final class ParcelWriter {
    /** The library's private object-header writer: magic id, size to fill in, start returned. */
    public static int beginObjectHeader(Parcel parcel, int magic) {
        parcel.writeInt(0xFFFF0000 | magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** A size of 0xFFFF or more goes in its own int after the id, as the reader expects. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
