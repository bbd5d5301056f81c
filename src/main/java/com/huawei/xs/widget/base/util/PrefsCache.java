package com.huawei.xs.widget.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps one wrapper per preferences name for the whole process. A later call with another Context
 * still gets the first wrapper.
 */
public final class PrefsCache {
    private static HashMap cache = new HashMap();

    @SuppressLint({"CommitPrefEdits"})
    public static SharedPrefsWrapper getPrefs(Context paramContext, String paramString) {
        if (cache.get(paramString) != null) {
            return (SharedPrefsWrapper) cache.get(paramString);
        }
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
        // One editor is kept for the file's lifetime, and the wrapper commits after each write.
        SharedPreferences.Editor localSpe = localSharedPreferences.edit();
        cache.put(paramString, new SharedPrefsWrapper(localSharedPreferences, localSpe));
        return (SharedPrefsWrapper) cache.get(paramString);
    }
}
