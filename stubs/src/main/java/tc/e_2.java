// Stands in for kotlinx.serialization's SerialKind (renamed): g = ENUM.
package tc;

import kotlinx.serialization.descriptors.SerialKind;

public final class e_2 {
    public static final Object g = SerialKind.ENUM.INSTANCE;
}
