package state;

import kotlin.ResultKt;

/**
 * App-wide state: the id this device registered under, set once registration has run. Also hands
 * a coroutine step's result on, rethrowing it when it is a failure.
 */
public final class AppState {
    public static String deviceId;

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
