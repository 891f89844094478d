package com.bumptech.glide;

import android.content.ComponentCallbacks;

import org.koin.core.context.GlobalContext;

/**
 * Not Glide: a merged static holder; g is koin-android's ComponentCallbacks.getKoin, the started
 * global Koin.
 */
public final class d_2 {
    public static de.a_2 g(ComponentCallbacks component) {
        return new de.a_2(GlobalContext.INSTANCE.get());
    }
}
