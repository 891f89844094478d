// Stands in for androidx.core.provider.RequestExecutor.HandlerExecutor (package-private): runs
// tasks on its Handler.
package j0;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class k_2 implements Executor {
    private final Handler handler;

    public k_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
