// The app's own synthetic helpers for the unboxed enum PersistedInstallation.RegistrationStatus
// (values 1..5): b = ordinal, c = values().
package t;

public final class e_2 {
    public static int b(int value) {
        return value - 1;
    }

    public static int[] c(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
