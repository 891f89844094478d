package writers;

import android.os.Parcel;

/**
 * Stands in for Play services' SafeParcelWriter's field-header writer, which is private in the
 * library and is written out here; the rest of the writer is called on SafeParcelWriter itself.
 */
public final class ParcelWriter {
    /** A size of 0xFFFF or more goes in its own int after the id, as the reader expects. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }
}
