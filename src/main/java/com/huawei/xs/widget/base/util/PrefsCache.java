/*
 * Keeps one SharedPrefsWrapper per preference file name in a static map, so every request for the
 * same name returns the same wrapper, holding one private-mode SharedPreferences and one editor.
 */
package com.huawei.xs.widget.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public final class PrefsCache {
    private static HashMap cache = new HashMap();

    @SuppressLint({"CommitPrefEdits"})
    public static SharedPrefsWrapper getPrefs(Context context, String name) {
        if (cache.get(name) != null) {
            return (SharedPrefsWrapper) cache.get(name);
        }
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The editor is created only once and is then shared by every caller that gets this
        // wrapper.
        SharedPreferences.Editor editor = prefs.edit();
        cache.put(name, new SharedPrefsWrapper(prefs, editor));
        return (SharedPrefsWrapper) cache.get(name);
    }
}
