package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement SDK phenotype-flag class (not served): a loads its flags, which
 * here are none.
 */
public final class r8_2 {
    public static void a() {
    }
}
