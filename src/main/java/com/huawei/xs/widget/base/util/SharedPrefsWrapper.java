package com.huawei.xs.widget.base.util;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one preferences file and a single shared editor. Every write commits synchronously on the
 * calling thread.
 */
public final class SharedPrefsWrapper {
    private SharedPreferences.Editor editor;
    private List          entries;
    private SharedPreferences prefs;

    public SharedPrefsWrapper(SharedPreferences prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
        entries = new ArrayList();
    }

    /**
     * A null editor turns writes into no-ops. The commit result is ignored.
     */
    public final void putBoolean(String paramString, boolean paramBoolean) {
        if (editor == null) {
            return;
        }
        editor.putBoolean(paramString, paramBoolean);
        editor.commit();
    }

    public final void putInt(String paramString, int paramInt) {
        if (editor == null) {
            return;
        }
        editor.putInt(paramString, paramInt);
        editor.commit();
    }

    public final void putString(String paramString1, String paramString2) {
        if (editor == null) {
            return;
        }
        editor.putString(paramString1, paramString2);
        editor.commit();
    }

    /**
     * A null prefs object yields the caller's default.
     */
    public final boolean getBoolean(String paramString, boolean paramBoolean) {
        if (prefs == null) {
            return paramBoolean;
        }
        return prefs.getBoolean(paramString, paramBoolean);
    }

    public final int getInt(String paramString, int paramInt) {
        if (prefs == null) {
            return paramInt;
        }
        return prefs.getInt(paramString, paramInt);
    }

    public final String getString(String paramString1, String paramString2) {
        if (prefs == null) {
            return paramString2;
        }
        return prefs.getString(paramString1, paramString2);
    }

    public final void remove(String paramString) {
        if (editor == null) {
            return;
        }
        editor.remove(paramString);
        editor.commit();
    }

    public final SharedPreferences getPreferences() {
        return prefs;
    }
}
