package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Single chat opened the way the contact screens open it: a typed text is sent and listed, an
 * empty one is not sent, and an incoming text is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleChatScreenTest
{
    private static final String PEER = "13800000001";

    @Before
    public void setUp() throws Exception
    {
        MessagingTestSupport.openMessaging();
    }

    private ACT_UCMessagingChat open()
    {
        Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", PEER);
        return Robolectric.buildActivity(ACT_UCMessagingChat.class, intent).setup().get();
    }

    private static BaseMessage last(List items)
    {
        return (BaseMessage) items.get(items.size() - 1);
    }

    @Test
    public void typedTextIsSentAndListedAndEmptyTextIsNot()
    {
        ACT_UCMessagingChat chat = open();
        EditText input = chat.messagingInput.getMessageInput();

        input.setText("");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConversationInfo.obtain(PEER).getAllMessages().isEmpty());

        input.setText("hello there");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", input.getText().toString());
        List stored = ConversationInfo.obtain(PEER).getAllMessages();
        assertEquals(1, stored.size());
        assertEquals("hello there", ((BaseMessage) stored.get(0)).getContent());
        assertEquals("hello there", last(chat.items).getContent());
        assertTrue(last(chat.items).isSender());
    }

    @Test
    public void incomingTextIsListed() throws Exception
    {
        ACT_UCMessagingChat chat = open();
        MessagingTestSupport.receive("g-chat-1", "2026-12-16T10:00:00Z", PEER, "are you there");
        shadowOf(Looper.getMainLooper()).idle();

        BaseMessage message = last(chat.items);
        assertEquals("are you there", message.getContent());
        assertTrue(!message.isSender());
    }
}
