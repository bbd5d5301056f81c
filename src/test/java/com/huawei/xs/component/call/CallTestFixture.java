package com.huawei.xs.component.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogManager;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Starts the call layer afresh for each test (the statics of the call API outlive a test) with a
 * registered account, and plays the native stack's incoming-call event.
 */
public final class CallTestFixture
{
    private CallTestFixture()
    {
    }

    public static void start(Application app)
    {
        // the local broadcast manager keeps the first test's application as the context it hands
        // to receivers
        setStatic("android.support.v4.content.LocalBroadcastManager", "mInstance", null);
        setStatic("com.huawei.rcs.call.CallApi", "initialized", Boolean.FALSE);
        setStatic("com.huawei.rcs.call.CallLogManager", "instance", null);
        setStatic("com.huawei.rcs.call.CallApi2", "callSessions", null);
        setStatic("com.huawei.rcs.call.CallApi2", "inConference", Boolean.FALSE);
        setStatic("com.huawei.rcs.call.ConferenceApi", "inConference", Boolean.FALSE);
        // the contact store, which the call screens ask for the peer's name (the contact component starts it)
        ContactApi.init(app);
        FrameBitmapHolder.setFrameIds(new int[] {DrawableResourceIds.im_002_default_avatar_1,
                DrawableResourceIds.im_002_default_avatar_2, DrawableResourceIds.im_002_default_avatar_3,
                DrawableResourceIds.im_002_default_avatar_4});
        FrameBitmapHolder.loadFrames(app);
        CallApi.initialize(app);
        ConferenceApi.load(app);
        CallLogManager.getInstance();
        CallApi.setCustomCfg("UseSysCallLog", "no");
        logIn();
    }

    /** Registers the account with the IMS server through the login API and waits for its answer. */
    public static void logIn()
    {
        UserInfo info = new UserInfo();
        info.userName = "+8613800000000";
        info.passWord = "pw-caller";
        LoginApi.login(info, new LoginCfg());
        idle();
    }

    public static void stop()
    {
        LoginApi.logout();
        idle();
    }

    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stack reports an incoming audio call from the number.
     */
    public static void incomingAudioCall(long callId, String number)
    {
        try
        {
            Field field = Class.forName("com.huawei.sci.SciCallCb").getDeclaredField("sCallback");
            field.setAccessible(true);
            Object callback = field.get(null);
            Method incoming = null;
            for (Method m : callback.getClass().getMethods())
            {
                if ("sciCallCbIncoming".equals(m.getName()))
                {
                    incoming = m;
                }
            }
            incoming.setAccessible(true);
            incoming.invoke(callback, Long.valueOf(callId), Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, "Ann", null,
                    number, null, null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(String type, String name, Object value)
    {
        try
        {
            Field field = Class.forName(type).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }
}
