package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.widget.base.util.PrefsCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chat settings of a single chat: the notify switch stores the conversation's choice, which the
 * chat list and unread total read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatSettingTest
{
    private Context context;
    private ConversationInfo conversation;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingTestSupport.openMessaging();
        MessagingTestSupport.signIn("13800000080");
        MessagingTestSupport.receive("s-1", "2026-12-16T10:00:00Z", "13800000081", "hello");
        shadowOf(Looper.getMainLooper()).idle();
        conversation = (ConversationInfo) MessagingApi.getConversations().get(0);
    }

    @Test
    public void notifySwitchStoresTheChoiceOfTheConversation()
    {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_UCMessagingChatSetting.start(chat, "ENTER_CHAT_FROM_CHAT_MANAGEMENT", 3, conversation);
        Intent started = shadowOf(chat).getNextStartedActivity();
        ACT_UCMessagingChatSetting setting = Robolectric.buildActivity(ACT_UCMessagingChatSetting.class, started)
                .setup().get();
        String key = "msg_notice_single_" + conversation.getThreadId();

        assertTrue(setting.groupMsgSetting.getSwitchWindow().isChecked());
        setting.groupMsgSetting.getSwitchWindow().performClick();
        assertFalse(setting.groupMsgSetting.getSwitchWindow().isChecked());
        assertEquals(2, PrefsCache.getPrefs(context, "msg_notice").getInt(key, 0));

        setting.groupMsgSetting.getSwitchWindow().performClick();
        assertEquals(0, PrefsCache.getPrefs(context, "msg_notice").getInt(key, -1));
    }
}
