package com.google.android.gms.internal.measurement;

import collections.IntList;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for a holder of library helpers merged under this name: a finishes a built int set.
 */
public final class j4 {
    public static Set<Integer> a(IntList ids) {
        return Collections.unmodifiableSet(ids);
    }
}
