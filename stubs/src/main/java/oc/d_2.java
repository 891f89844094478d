package oc;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for kotlinx.coroutines' IO dispatcher under its shrunk name: m is Dispatchers.IO.
 */
public final class d_2 {
    public static final CoroutineDispatcher m = Dispatchers.getIO();
}
