/*
 * Keeps one process-wide SharedPreferences file and its Editor in static fields that subclasses
 * share. open must run before the helpers have any effect; until then saves are dropped and
 * getBoolean returns the default it is given.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs  {

	static SharedPreferences preferences;
	static SharedPreferences.Editor editor	;
	
    /**
     * The first successful call binds the file, and later calls with another fileName keep the one
     * already open. Mode 0 is Context.MODE_PRIVATE.
     */
    public synchronized static void open(Context ctx, String fileName) {
        // Open preference file and get Editor
        if(preferences == null || editor == null) {
            preferences = ctx.getSharedPreferences(fileName, 0);
            editor = preferences.edit();
        }
    }
    
    /**
     * commit writes synchronously and blocks the calling thread until the file is written.
     */
    protected static void saveBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }
    
    protected static void saveString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
            editor.commit();
        }
    }
    
    protected static boolean getBoolean(String key,boolean value) {
        boolean savedValue = value;
        if (preferences != null) {
        	savedValue = preferences.getBoolean(key,value);
        }
        return savedValue;
    }
    
    protected static String getString(String key,String value) {
        String savedValue = null;
        if (preferences != null) {
        	savedValue = preferences.getString(key,null);
        }
        return savedValue;
    }
	
	
}
