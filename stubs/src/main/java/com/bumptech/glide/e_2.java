// The app's own merged precondition helpers (not Glide), arguments message first:
// i = checkNotNull(value, name), o = checkState(condition, message).
package com.bumptech.glide;

public final class e_2 {
    public static void i(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void o(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
