/*
 * Wraps one SharedPreferences file, opened in private mode, behind static methods. init must run
 * first: until then writes are dropped silently and reads return the given defaults. After the
 * first init succeeds, later init calls keep the open file whatever name they pass. Each put
 * commits at once and blocks until the write finishes.
 */
package com.huawei.xs.component.base.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    /**
     * One shared editor serves every put, so all writes go to the file chosen by the first init.
     */
    private static SharedPreferences.Editor editor;
    private static SharedPreferences prefs;

    public static synchronized void init(Context context, String name) {
        if (prefs == null || editor == null) {
            prefs = context.getSharedPreferences(name, 0);
            editor = prefs.edit();
        }
    }

    public static void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * value must be non-null, since longValue() unboxes it and throws on null.
     */
    public static void putLong(String key, Long value) {
        if (editor != null) {
            editor.putLong(key, value.longValue());
            editor.commit();
        }
    }

    public static void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
    }

    public static int getInt(String key, int defValue) {
        return prefs != null ? prefs.getInt(key, defValue) : defValue;
    }

    /**
     * defValue is unboxed first, so a null default throws even before init.
     */
    public static long getLong(String key, Long defValue) {
        long longValue = defValue.longValue();
        return prefs != null ? prefs.getLong(key, longValue) : longValue;
    }

    public static String getString(String key, String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }

    public static void clear() {
        if (prefs != null) {
            // Removes every key in the file, while prefs and the shared editor stay open for later
            // use.
            prefs.edit().clear().commit();
        }
    }
}
