// Stands in for io.grpc.okhttp.OkHttpFrameLogger.SettingParams (renamed): k = the setting's id.
package ya;

public enum o_2 {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6), INITIAL_WINDOW_SIZE(7);

    public final int k;

    o_2(int bit) {
        this.k = bit;
    }
}
