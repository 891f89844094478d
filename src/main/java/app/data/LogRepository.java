package app.data;

import com.tencent.mmkv.MMKV;

/**
 * The credentials the user typed on the main screen, kept between runs: username, password and
 * uuid, each empty until typed.
 */
public final class LogRepository {
    public final MMKV store;

    public LogRepository(MMKV store) {
        this.store = store;
    }

    public Entry load() {
        return new Entry(store.decodeString("username", ""), store.decodeString("password", ""), store.decodeString("uuid", ""));
    }

    public void save(String key, String value) {
        store.encode(key, value);
    }

    /**
     * The stored username, password and uuid.
     */
    public static final class Entry {
        public final String username;
        public final String password;
        public final String uuid;

        public Entry(String username, String password, String uuid) {
            this.username = username;
            this.password = password;
            this.uuid = uuid;
        }
    }
}
