// Not a Glide class: stands in for a shrunk holder of library helpers. getKoinScope is
// koin-android's getKoinScope(ComponentCallbacks) (koin-android is not served): for a component
// with no scope of its own, the started Koin's root scope.
package com.bumptech.glide;

import android.content.ComponentCallbacks;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class d_2 {
    public static Scope getKoinScope(ComponentCallbacks component) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
