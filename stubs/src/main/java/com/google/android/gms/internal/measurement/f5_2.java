package com.google.android.gms.internal.measurement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a shrunk static-helper holder. E is kotlin.concurrent.thread's default-argument
 * form thread$default(start, isDaemon, contextClassLoader, name, priority, block, mask): a mask
 * bit set means that argument takes its default (start, not daemon, no loader, no name, priority
 * -1); only the name is passed through, so the bit of value 8 decides whether it is used.
 * p is Koin's measureDuration(block): runs the block, gives the milliseconds it took.
 */
public final class f5_2 {
    public static d6.c_2 E(String name, Function0<Unit> block, int mask) {
        d6.c_2 thread = new d6.c_2(block);
        if ((mask & 8) == 0 && name != null) {
            thread.setName(name);
        }
        thread.start();
        return thread;
    }

    public static double p(Function0<Unit> block) {
        return org.koin.core.time.MeasureKt.measureDuration(block);
    }
}
