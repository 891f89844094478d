package hc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for kotlinx.coroutines' Dispatchers under its shrunk name: a is Dispatchers.Default.
 */
public final class f0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
}
