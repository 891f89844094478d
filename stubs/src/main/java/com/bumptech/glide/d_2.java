// Not a Glide class: stands in for a shrunk holder of library helpers. g is koin-android's
// getKoinScope(ComponentCallbacks): for a component with no scope of its own, the started Koin's
// root scope, whose a(qualifier, parameters, type) gets a definition.
package com.bumptech.glide;

import android.content.ComponentCallbacks;

import org.koin.core.context.GlobalContext;

public final class d_2 {
    public static de.a_2.RootScope g(ComponentCallbacks component) {
        return new de.a_2(GlobalContext.INSTANCE.get()).a.b;
    }
}
