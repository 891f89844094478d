package app.data;

import com.tencent.mmkv.MMKV;
import kotlin.Triple;

/**
 * The credentials the user typed on the main screen, kept between runs: username, password and
 * uuid, each empty until typed.
 */
public final class LogRepository {
    public final MMKV store;

    public LogRepository(MMKV store) {
        this.store = store;
    }

    public Triple<String, String, String> load() {
        return new Triple<>(store.decodeString("username", ""), store.decodeString("password", ""), store.decodeString("uuid", ""));
    }

    public void save(String key, String value) {
        store.encode(key, value);
    }
}
