package com.huawei.sci;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the native IMS/SIP stack: the stack's configuration files. Values are
 * strings by name; once SciSys.init has given a context they are also kept in the app's private
 * preferences, so that they outlive the process as the real stack's files do.
 */
final class SciStore
{
    private static final String FILE = "sci_stack_cfg";

    private static final Map<String, String> VALUES = new HashMap<String, String>();

    private static SharedPreferences sPrefs;

    private SciStore()
    {
    }

    /** Opens the app's stored configuration; values set before it are kept and stored too. */
    static synchronized void open(Context context)
    {
        if (context == null)
        {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        if (prefs == sPrefs)
        {
            return;
        }
        Map<String, String> early = (sPrefs == null) ? new HashMap<String, String>(VALUES)
                                                     : new HashMap<String, String>();
        sPrefs = prefs;
        VALUES.clear();
        for (Map.Entry<String, ?> e : sPrefs.getAll().entrySet())
        {
            if (e.getValue() instanceof String)
            {
                VALUES.put(e.getKey(), (String) e.getValue());
            }
        }
        SharedPreferences.Editor editor = sPrefs.edit();
        for (Map.Entry<String, String> e : early.entrySet())
        {
            VALUES.put(e.getKey(), e.getValue());
            editor.putString(e.getKey(), e.getValue());
        }
        editor.commit();
    }

    static synchronized String get(String name)
    {
        return VALUES.get(name);
    }

    static synchronized void put(String name, String value)
    {
        if (value == null)
        {
            VALUES.remove(name);
            if (sPrefs != null)
            {
                sPrefs.edit().remove(name).commit();
            }
            return;
        }
        VALUES.put(name, value);
        if (sPrefs != null)
        {
            sPrefs.edit().putString(name, value).commit();
        }
    }

    static long getLong(String name, long def)
    {
        String value = get(name);
        if (value == null)
        {
            return def;
        }
        try
        {
            return Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            return def;
        }
    }
}
