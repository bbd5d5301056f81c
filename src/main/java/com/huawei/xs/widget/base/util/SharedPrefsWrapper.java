/*
 * Wraps a SharedPreferences and one editor. Each put or remove changes a single key and commits at
 * once. Writes are silently skipped when the editor is null, and reads return the caller's default
 * when the preferences are null.
 */
package com.huawei.xs.widget.base.util;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class SharedPrefsWrapper {
    /**
     * Instances from PrefsCache share this editor with every holder of the same wrapper.
     */
    private SharedPreferences.Editor editor;
    private List          entries;
    private SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
        entries = new ArrayList();
    }

    public final void putBoolean(String key, boolean value) {
        if (editor == null) {
            return;
        }
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread; because each put commits on its own,
        // several puts in a row are not applied as one atomic change.
        editor.commit();
    }

    public final void putInt(String key, int value) {
        if (editor == null) {
            return;
        }
        editor.putInt(key, value);
        editor.commit();
    }

    public final void putString(String key, String value) {
        if (editor == null) {
            return;
        }
        editor.putString(key, value);
        editor.commit();
    }

    public final boolean getBoolean(String key, boolean defValue) {
        if (prefs == null) {
            return defValue;
        }
        // A key stored with a different type makes SharedPreferences throw ClassCastException
        // rather than return the default.
        return prefs.getBoolean(key, defValue);
    }

    public final int getInt(String key, int defValue) {
        if (prefs == null) {
            return defValue;
        }
        return prefs.getInt(key, defValue);
    }

    public final String getString(String key, String defValue) {
        if (prefs == null) {
            return defValue;
        }
        return prefs.getString(key, defValue);
    }

    public final void remove(String key) {
        if (editor == null) {
            return;
        }
        editor.remove(key);
        // Removing a key that is not present still commits and leaves the file unchanged.
        editor.commit();
    }

    /**
     * Can return null if the wrapper was built with null preferences.
     */
    public final SharedPreferences getPreferences() {
        return prefs;
    }
}
