package app.api;

/**
 * The state of one HTTP request at a time (the merged class y3.o_2 plays it for fc.FunctionKinds kind 2): k is
 * set to cancel, l is the HTTP client, m is the call in flight, kept so it can be cancelled.
 */
public final class ResultHolder extends y3.o_2 {
    public ResultHolder() {
        super(new dd.OkHttpClient());
    }
}
