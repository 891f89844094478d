/*
 * Holds one AtomicBoolean, false unless given, read and changed through the public flag field.
 */
package net.ralmero;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag;

    public AtomicFlag() {
        this(false);
    }

    public AtomicFlag(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }
}
