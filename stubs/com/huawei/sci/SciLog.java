package com.huawei.sci;

import android.util.Log;

/**
 * Stand-in for the native stack's logger: every line goes to android.util.Log.
 */
public class SciLog
{
    private static final String QOE_TAG = "SciQoe";

    public static void d(String tag, String msg, Object... args)
    {
        Log.d(tag, format(msg, args), throwableOf(args));
    }

    public static void i(String tag, String msg, Object... args)
    {
        Log.i(tag, format(msg, args), throwableOf(args));
    }

    public static void e(String tag, String msg, Object... args)
    {
        Log.e(tag, format(msg, args), throwableOf(args));
    }

    /** The message, formatted with the arguments when it holds a format. */
    private static String format(String msg, Object[] args)
    {
        if (msg == null || args.length == 0 || msg.indexOf('%') < 0)
        {
            return String.valueOf(msg);
        }
        try
        {
            return String.format(msg, args);
        }
        catch (java.util.IllegalFormatException e)
        {
            return msg;
        }
    }

    /** A trailing Throwable argument, logged with its stack trace. */
    private static Throwable throwableOf(Object[] args)
    {
        if (args.length > 0 && args[args.length - 1] instanceof Throwable)
        {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    /** An API call of the client layer. */
    public static void logApi(String tag, String msg)
    {
        Log.i(tag, "[API] " + msg);
    }

    /** A notification coming up from the stack. */
    public static void logNty(String tag, String msg)
    {
        Log.i(tag, "[NTY] " + msg);
    }

    /** A quality-of-experience mark (start or end of a user-visible step). */
    public static void logQoePrint(String mark)
    {
        Log.i(QOE_TAG, mark + " at " + System.currentTimeMillis());
    }
}
