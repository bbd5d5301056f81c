package com.huawei.sci;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the native IMS/SIP stack: the stack's own thread (the main looper).
 * Every answer of the stand-in server is queued here as a work item and run later by
 * DriveSciHandler through SciSys.driveSci, never inside the request call, as a real stack answers
 * from its own thread after the network round trip. Items run in the order they were queued.
 */
final class SciStack
{
    private static final Map<Long, Runnable> PENDING = new HashMap<Long, Runnable>();

    private static DriveSciHandler sHandler;

    private static long sNextId = 1;

    private SciStack()
    {
    }

    private static synchronized DriveSciHandler handler()
    {
        if (sHandler == null)
        {
            sHandler = new DriveSciHandler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /** Queues an answer of the server. */
    static void post(Runnable answer)
    {
        Long handle = Long.valueOf(newId());
        synchronized (PENDING)
        {
            PENDING.put(handle, answer);
        }
        DriveSciHandler h = handler();
        h.sendMessage(h.obtainMessage(0, handle));
    }

    /** Runs the queued work item with this handle (called on the stack's thread). */
    static int drive(long handle)
    {
        Runnable item;
        synchronized (PENDING)
        {
            item = PENDING.remove(Long.valueOf(handle));
        }
        if (item == null)
        {
            return 1;
        }
        item.run();
        return 0;
    }

    /** A new id for a session, message, transfer or request. */
    static synchronized long newId()
    {
        return sNextId++;
    }
}
