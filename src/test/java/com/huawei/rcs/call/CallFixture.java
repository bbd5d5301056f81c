package com.huawei.rcs.call;

import android.app.Application;

import java.lang.reflect.Field;

/**
 * Starts the call layer afresh for each test: the static state that CallApi, CallApi2, CallLogManager
 * and ConferenceApi keep from an earlier test is cleared first.
 */
final class CallFixture
{
    private CallFixture()
    {
    }

    static void start(Application app)
    {
        setStatic(CallApi.class, "initialized", Boolean.FALSE);
        setStatic(CallLogManager.class, "instance", null);
        setStatic(CallApi2.class, "callSessions", null);
        CallApi2.inConference = false;
        ConferenceApi.inConference = false;
        CallApi.initialize(app);
        ConferenceApi.load(app);
    }

    private static void setStatic(Class<?> type, String name, Object value)
    {
        try
        {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }
}
