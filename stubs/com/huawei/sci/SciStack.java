package com.huawei.sci;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the stand-in for the native IMS/SIP stack: the stack's own thread. Every answer of the
 * stand-in server is posted here (the main looper), never delivered inside the request call, as a
 * real stack answers from its own thread after the network round trip.
 */
final class SciStack
{
    private static Handler sHandler;

    private static long sNextId = 1;

    private SciStack()
    {
    }

    private static synchronized Handler handler()
    {
        if (sHandler == null)
        {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /** Posts an answer of the server; answers run in the order they were posted. */
    static void post(Runnable answer)
    {
        handler().post(answer);
    }

    /** A new id for a session, message, transfer or request. */
    static synchronized long newId()
    {
        return sNextId++;
    }
}
