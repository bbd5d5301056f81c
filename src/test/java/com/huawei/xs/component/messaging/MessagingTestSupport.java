package com.huawei.xs.component.messaging;

import android.content.Context;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.sci.SciImCb;
import com.huawei.usp.UspCfg;
import com.huawei.usp.UspSys;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Opens the message stores over a fresh database with the fixture of the message layer's tests,
 * starts the contact store, and plays the server's part for incoming messages through the callback the stack registered.
 */
public final class MessagingTestSupport
{
    private MessagingTestSupport()
    {
    }

    public static Context openMessaging() throws Exception
    {
        Class<?> fixture = Class.forName("com.huawei.rcs.message.MessagingFixture");
        Method open = fixture.getDeclaredMethod("open");
        open.setAccessible(true);
        Context context = (Context) open.invoke(null);
        Method start = fixture.getDeclaredMethod("start", Context.class);
        start.setAccessible(true);
        start.invoke(null, context);
        // the contact store and portrait frames the chat rows read, as the contact module starts them
        ContactApi.init(context);
        FrameBitmapHolder.setFrameIds(new int[] {DrawableResourceIds.im_002_default_avatar_1,
                DrawableResourceIds.im_002_default_avatar_2, DrawableResourceIds.im_002_default_avatar_3,
                DrawableResourceIds.im_002_default_avatar_4});
        FrameBitmapHolder.loadFrames(context);
        return context;
    }

    /** Logs the user in through the login API, as the message layer's fixture does. */
    public static void logIn(String user) throws Exception
    {
        Method logIn = Class.forName("com.huawei.rcs.message.MessagingFixture").getDeclaredMethod("logIn", String.class);
        logIn.setAccessible(true);
        logIn.invoke(null, user);
    }

    /** Logs out through the login API, as the message layer's fixture does. */
    public static void logOut() throws Exception
    {
        Method logOut = Class.forName("com.huawei.rcs.message.MessagingFixture").getDeclaredMethod("logOut");
        logOut.setAccessible(true);
        logOut.invoke(null);
    }

    /** The account of the signed-in user, where the login stores it. */
    public static void signIn(String account)
    {
        new UspCfg(UspSys.getInitialInstanceId(), 33).setString(2, account);
    }

    /** An incoming text from a peer number, as the server delivers it. */
    public static void receive(String globalId, String dateTime, String from, String text) throws Exception
    {
        Field field = SciImCb.class.getDeclaredField("sCallback");
        field.setAccessible(true);
        SciImCb.Callback callback = (SciImCb.Callback) field.get(null);
        callback.sciImCbRecvMsg(globalId, dateTime, "Peer", "sip:" + from + "@example.org", text.getBytes("UTF-8"), null,
                null, null, null, true, 0);
    }
}
