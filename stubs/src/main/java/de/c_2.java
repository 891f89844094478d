// Stands in for org.koin.core.KoinApplication under its shrunk name, handing on to the real one:
// a is its Koin, b its allowOverride flag (true unless allowOverride(false) was called).
package de;

import org.koin.core.KoinApplication;

public final class c_2 {
    public final KoinApplication application;
    public final a_2 a;
    public boolean b = true;

    public c_2(KoinApplication application) {
        this.application = application;
        this.a = new a_2(application.getKoin());
    }

    public void allowOverride(boolean allow) {
        b = allow;
        application.allowOverride(allow);
    }
}
