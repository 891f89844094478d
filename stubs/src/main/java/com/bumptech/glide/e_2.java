package com.bumptech.glide;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a shrunk static-helper holder merged into Glide's package: q is
 * CallbackToFutureAdapter.getFuture, handed on to androidx concurrent-futures; f and o are Guava's
 * Preconditions checks with the message first, handed on to Preconditions; i is the app's own
 * check that a named value is not null.
 */
public final class e_2 {
    public static <T> ListenableFuture<T> q(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    public static void f(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }

    public static void o(String message, boolean condition) {
        Preconditions.checkState(condition, message);
    }

    public static void i(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
