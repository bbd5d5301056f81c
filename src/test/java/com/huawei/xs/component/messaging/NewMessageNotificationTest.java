/*
 * Opens the message stores, starts MessagingApp on the application context and drains the looper
 * before each test. Tests play the server's part by calling the callbacks the stack registered on
 * SciImCb, read from its static fields by reflection: sCallback for texts and bulletins, sGrp for
 * group events. After draining the looper again, they check the notifications recorded by
 * Robolectric's shadow NotificationManager or the last local broadcast of a custom-message event.
 */
package com.huawei.xs.component.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageDao;
import com.huawei.sci.SciImCb;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.messaging.activity.ACT_UCEnterpriseAnnouncement;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

/**
 * The messaging module as the application starts it: an incoming message raises a notification
 * with its text, unless the conversation's notifications are off; an enterprise bulletin's
 * notification opens the announcements, and a group closed by its owner leaves a notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewMessageNotificationTest
{
    /**
     * The application context returned by openMessaging.
     */
    private Context context;
    /**
     * Robolectric's record of every notification posted during the test.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingTestSupport.openMessaging();
        // The cast requires openMessaging to return the Application itself.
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

        // Exactly one notification, raised by the single incoming text.
        assertEquals(1, notifications.getAllNotifications().size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("lunch at noon?", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void mutedConversationRaisesNone() throws Exception
    {
        // The first message creates the conversation, so it has a thread id; cancelAll then
        // removes that message's notification.
        MessagingTestSupport.receive("n-2", "2026-12-16T10:00:00Z", "13800000092", "first");
        shadowOf(Looper.getMainLooper()).idle();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The database is new for each test, so the only conversation, at index 0, is this peer's.
        long thread = ((com.huawei.rcs.message.Conversation) com.huawei.rcs.message.MessagingApi.getConversations().get(0))
                .getThreadId();
        // Stores the value 2 under this thread's notice key; with it, the next message must raise
        // no notification.
        PrefsCache.getPrefs(context, "msg_notice").putInt("msg_notice_single_" + thread, 2);

        MessagingTestSupport.receive("n-3", "2026-12-16T10:01:00Z", "13800000092", "second");
        shadowOf(Looper.getMainLooper()).idle();
        // The second message comes from the same number, so it lands in the same conversation.
        assertEquals(0, notifications.getAllNotifications().size());
    }

    /**
     * Returns the value of a private static field of SciImCb by name: the callback the stack
     * registered there.
     */
    private static Object callback(String name) throws Exception
    {
        Field field = SciImCb.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void bulletinNotificationOpensTheAnnouncements() throws Exception
    {
        ((SciImCb.Callback) callback("sCallback")).sciImCbRecvEnterpriseBulletinMsg(1, "<text>Office closed on Friday</text>", "HR",
                "sip:bulletin@example.org", "2026-12-16 10:00:00");
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the first notification and the intent its contentIntent would start.
        Notification notification = notifications.getAllNotifications().get(0);
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ACT_UCEnterpriseAnnouncement.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void groupClosedByItsOwnerRaisesANotice() throws Exception
    {
        // Signs in as a user other than the group's owner, 13800000090.
        MessagingTestSupport.signIn("13800000080");
        // a group another user owns, as the server invites this user into it
        SciImCb.GrpChatCallback server = (SciImCb.GrpChatCallback) callback("sGrp");
        server.sciImCbGroupInvite(78, 0, "grp-78", "trip", "sip:13800000090@example.org", "conv-78",
                "sip:grp-78@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up the thread of the group the invitation created.
        long thread = GroupConversation.getConversationByGroupId("grp-78").getThreadId();

        // The listener is set up before the deletion so it receives the notice broadcast.
        LocalBroadcasts notices = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
        // The deletion names the group by its server id from MessageDao and passes the time in
        // seconds, milliseconds / 1000.
        server.sciImCbGroupDeleted(MessageDao.getInstance().getGroupInfo(thread).getScGroupId(), 0, 0,
                System.currentTimeMillis() / 1000L, "2026-12-16T10:05:00Z", null);
        shadowOf(Looper.getMainLooper()).idle();

        // the notice the notices screen lists
        BaseMessage notice = (BaseMessage) notices.last().getSerializableExtra("message");
        // The notice's subject holds a NotificationInfo as JSON: its title is the type constant,
        // and its messageId is the group id.
        NotificationInfo info = new Gson().fromJson(notice.getSubject(), NotificationInfo.class);
        assertEquals(NotificationInfo.TYPE_TEMP_GROUP, info.getTitle());
        assertEquals("grp-78", info.getMessageId());
    }
}
