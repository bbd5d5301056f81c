package com.huawei.rcs.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;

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

    /** Registers the user with the IMS server through the login API and waits for its answer. */
    static void logIn(String user)
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "pw-" + user;
        LoginApi.login(info, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs out through the login API and waits for the server's answer. */
    static void logOut()
    {
        LoginApi.logout();
        shadowOf(Looper.getMainLooper()).idle();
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
