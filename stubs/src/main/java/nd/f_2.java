// Stands in for okhttp3.internal.platform.Platform (renamed): a = the platform, h() =
// getStackTraceForCloseable, j = log(message, level, error). Hands on to the real platform.
package nd;

import okhttp3.internal.platform.Platform;

public final class f_2 {
    public static final f_2 a = new f_2();

    public Object h() {
        return Platform.get().getStackTraceForCloseable("response.body().close()");
    }

    public void j(String message, int level, Throwable error) {
        Platform.get().log(message, level, error);
    }
}
