/*
 * Covers single chat, each test starting from fresh stores, a started manager and a logged-in
 * user. Sends go through ConversationInfo, and receives are injected with receive() into the IM
 * callback singleton. Server answers and broadcasts only take effect when the main looper is
 * idled. The last test combines received threads with TopConversations pinning and
 * Conversation.removeFromStore.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Single chat: a sent text is stored and follows the stack's reports; a received text is stored,
 * shows in its conversation and is announced with the unread count; the conversation list,
 * pinning and deleting run over the stored threads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleChatTest
{
    private Context context;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingFixture.open();
        MessagingFixture.start(context);
        MessagingFixture.logIn("13800000000");
    }

    /**
     * Wraps the number in a sip uri and sends the text as UTF-8 with a fixed timestamp and display
     * name; globalId is what lets a repeated delivery be dropped.
     */
    private static void receive(String globalId, String from, String text) throws Exception
    {
        ImCallbackImpl.getInstance().sciImCbRecvMsg(globalId, "2026-12-16T10:00:00Z", "Peer", "sip:" + from + "@example.org",
                text.getBytes("UTF-8"), null, null, null, null, true, 0);
    }

    @Test
    public void sentTextIsStoredAndDeliveredAsTheStackAnswers()
    {
        // Records status-change broadcasts; the last one must carry the sent message's key id.
        LocalBroadcasts status = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        ConversationInfo conversation = ConversationInfo.obtain("13800000001");
        TextMessage sent = conversation.sendText("hello");
        assertNotNull(sent);
        assertEquals("hello", sent.getContent());
        assertTrue(sent.isSender());
        assertEquals(BaseMessage.STATUS_PROGRESSING, sent.getStatus());

        // the stand-in server answers: sent, then delivered
        shadowOf(Looper.getMainLooper()).idle();
        BaseMessage stored = MessageDao.getMessage(sent.getKeyId(), BaseMessage.CHAT_TYPE_SINGLE);
        // After idle the stored status has gone past sent to delivery ok.
        assertEquals(BaseMessage.STATUS_DELIVERY_OK, stored.getStatus());
        BaseMessage announced = (BaseMessage) status.last().getSerializableExtra("message");
        assertEquals(sent.getKeyId(), announced.getKeyId());
    }

    @Test
    public void textSentWhileLoggedOutFailsAndItsResendIsDelivered()
    {
        // While logged out the send fails once the looper runs; after logging in again, reSend on
        // the stored record reaches delivery ok under the same key id.
        MessagingFixture.logOut();
        TextMessage sent = ConversationInfo.obtain("13800000005").sendText("later");
        shadowOf(Looper.getMainLooper()).idle();
        BaseMessage stored = MessageDao.getMessage(sent.getKeyId(), BaseMessage.CHAT_TYPE_SINGLE);
        assertEquals(BaseMessage.STATUS_SEND_FAILED, stored.getStatus());

        MessagingFixture.logIn("13800000000");
        stored.reSend(context);
        shadowOf(Looper.getMainLooper()).idle();
        stored = MessageDao.getMessage(sent.getKeyId(), BaseMessage.CHAT_TYPE_SINGLE);
        assertEquals(BaseMessage.STATUS_DELIVERY_OK, stored.getStatus());
    }

    @Test
    public void receivedTextIsStoredAndAnnouncedWithTheUnreadCount() throws Exception
    {
        LocalBroadcasts incoming = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        receive("g-in-1", "13800000002", "are you there");
        // Same global id twice: one broadcast and an unread count of 1 are expected.
        receive("g-in-1", "13800000002", "are you there");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("a repeated delivery is stored once", 1, incoming.received.size());
        Intent intent = incoming.last();
        BaseMessage message = (BaseMessage) intent.getSerializableExtra("message");
        assertEquals("are you there", message.getContent());
        assertFalse(message.isSender());
        assertEquals(1, intent.getIntExtra("unreadCount", -1));

        ConversationInfo conversation = ConversationInfo.obtain("13800000002");
        // The count is read again with refresh after each change before it is checked.
        conversation.refresh();
        assertEquals(1, conversation.getUnreadCount());
        conversation.markAsRead();
        conversation.refresh();
        assertEquals(0, conversation.getUnreadCount());
    }

    @Test
    public void conversationListIsNewestFirstWithPinnedOnTopAndDeletes() throws Exception
    {
        receive("g-a", "13800000003", "first");
        // Keeps the two receives from sharing a millisecond, so newest-first ordering puts the
        // second thread first.
        Thread.sleep(5);
        receive("g-b", "13800000004", "second");

        List list = MessagingApi.getConversations();
        assertEquals(2, list.size());
        assertEquals("13800000004", ((Conversation) list.get(0)).getAddress());

        Conversation older = (Conversation) list.get(1);
        // Pinning the older thread moves it above the newer one.
        TopConversations.toggleTop(0, older.getThreadId());
        list = MessagingApi.getConversations();
        assertEquals("13800000003", ((Conversation) list.get(0)).getAddress());

        // Removal takes effect after idle, leaving only the newer thread in the list.
        older.removeFromStore();
        shadowOf(Looper.getMainLooper()).idle();
        list = MessagingApi.getConversations();
        assertEquals(1, list.size());
        assertEquals("13800000004", ((Conversation) list.get(0)).getAddress());
    }
}
