package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the MMKV key-value store (its native library can't run here), under the shrunk
 * member names the files call: initialize names the store's folder, k is the default store, c
 * reads an int with its default, g writes one; decodeString and encode read and write a string;
 * clearAll removes every value; getString, getBoolean, putString and putBoolean are the
 * SharedPreferences forms the real store implements. Values live in memory for the life of the
 * process.
 */
public final class MMKV {
    private static final MMKV defaultStore = new MMKV();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV k() {
        return defaultStore;
    }

    public int c(int defaultValue, String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean g(int value, String key) {
        values.put(key, value);
        return true;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    public void clearAll() {
        values.clear();
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public MMKV putString(String key, String value) {
        values.put(key, value);
        return this;
    }
}
