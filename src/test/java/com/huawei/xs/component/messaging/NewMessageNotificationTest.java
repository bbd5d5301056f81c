package com.huawei.xs.component.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The messaging module as the application starts it: an incoming message raises a notification
 * with its text, unless the conversation's notifications are off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewMessageNotificationTest
{
    private Context context;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingTestSupport.openMessaging();
        MessagingApp.getInstance().onAppCreate((Application) context);
        // the first message after start waits for the notify delay; the start handler clears it
        shadowOf(Looper.getMainLooper()).idle();
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void incomingMessageRaisesANotificationWithItsText() throws Exception
    {
        MessagingTestSupport.receive("n-1", "2026-12-16T10:00:00Z", "13800000091", "lunch at noon?");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("lunch at noon?", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void mutedConversationRaisesNone() throws Exception
    {
        MessagingTestSupport.receive("n-2", "2026-12-16T10:00:00Z", "13800000092", "first");
        shadowOf(Looper.getMainLooper()).idle();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        long thread = ((com.huawei.rcs.message.Conversation) com.huawei.rcs.message.MessagingApi.getConversations().get(0))
                .getThreadId();
        PrefsCache.getPrefs(context, "msg_notice").putInt("msg_notice_single_" + thread, 2);

        MessagingTestSupport.receive("n-3", "2026-12-16T10:01:00Z", "13800000092", "second");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.getAllNotifications().size());
    }
}
