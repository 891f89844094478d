package app.network;

import com.tencent.mmkv.MMKV;

/**
 * The stored session state of this device.
 */
public final class SessionStore {
    public final MMKV store;

    public SessionStore(MMKV store) {
        this.store = store;
    }
}
