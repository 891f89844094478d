// Stands in for Rpc's direct executor (renamed): m.
package g6;

import java.util.concurrent.Executor;

public final class i {
    public static final Executor m = Runnable::run;
}
