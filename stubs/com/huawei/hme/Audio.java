package com.huawei.hme;

import android.content.Context;

/**
 * Stand-in for the media engine's audio device layer: it only keeps the application context that
 * the real engine would use to reach the audio hardware.
 */
public class Audio
{
    private static Context sContext;

    public static void onCreate(Context context)
    {
        sContext = context.getApplicationContext();
    }

    static Context getContext()
    {
        return sContext;
    }
}
