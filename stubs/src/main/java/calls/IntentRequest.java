package calls;

import android.content.Intent;

/**
 * Stand-in for Play services' internal sign-in account result: the values ParcelCreator type 25
 * reads.
 */
public final class IntentRequest {
    public final int version;
    public final int code;
    public final Intent intent;

    public IntentRequest(int version, int code, Intent intent) {
        this.version = version;
        this.code = code;
        this.intent = intent;
    }
}
