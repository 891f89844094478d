package c8;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a shrunk merged lambda (kind 16): the job completion handler that settles a
 * CallbackToFutureAdapter.Completer. Normal completion sets the future, a cancellation cancels it,
 * any other cause fails it.
 */
public final class e0_2 implements Function1<Throwable, Unit> {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public e0_2(int kind, CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(Unit.INSTANCE);
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
