// Stand-in for a shrinker-merged static helper: Guava's Preconditions checks with the message
// first; it hands on to com.google.common.base.Preconditions.
package com.bumptech.glide;

import com.google.common.base.Preconditions;

public final class e_2 {
    public static void f(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }

    public static void o(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }
}
