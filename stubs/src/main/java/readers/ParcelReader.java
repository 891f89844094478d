package readers;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stands in for Play services' SafeParcelReader's size checks, which are private in the library and
 * are written out here; the rest of the reader is called on SafeParcelReader itself.
 */
public final class ParcelReader {
    /** Reads the field's size from its header and requires the given one. */
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        validateSize(parcel, SafeParcelReader.readSize(parcel, header), expected);
    }

    public static void validateSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }
}
