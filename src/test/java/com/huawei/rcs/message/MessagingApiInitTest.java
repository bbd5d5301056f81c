/*
 * Runs under the app's RCSApplication and starts messaging through MessagingApi.init instead of
 * the fixture's start, checking the real startup path. init returns 0 here, after which the
 * manager singleton exists. A message injected through the IM callback then appears as one
 * conversation with one unread message, with no idle in between, so the list reflects the receive
 * without draining the looper.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.huawei.rcs.RCSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * MessagingApi.init starts messaging once login is initialised: the engines run and a received
 * message shows in the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class MessagingApiInitTest
{
    @Test
    public void initStartsMessagingAndReceivedMessagesListTheirConversation() throws Exception
    {
        Context context = MessagingFixture.open();
        assertEquals(0, MessagingApi.init(context));
        assertNotNull(MessagingManager.getInstance());

        // The sender is given as a sip uri; the conversation reports the bare number from it.
        ImCallbackImpl.getInstance().sciImCbRecvMsg("g-init", "2026-12-16T10:00:00Z", "Peer",
                "sip:13800000041@example.org", "welcome".getBytes("UTF-8"), null, null, null, null, true, 0);
        List conversations = MessagingApi.getConversations();
        assertEquals(1, conversations.size());
        ConversationInfo conversation = (ConversationInfo) conversations.get(0);
        assertEquals("13800000041", conversation.getNumber());
        assertEquals(1, conversation.getUnreadCount());
    }
}
