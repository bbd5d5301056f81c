package com.huawei.xs.component.messaging.adapter.viewfiller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Time grouping in a chat: a message shows its time above it when it is the first one, when more
 * than five whole minutes passed since the one before, or when the day changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateHeaderFillerTest
{
    @Test
    public void timeShowsForFirstAfterAGapOverFiveMinutesAndOnANewDay() throws Exception
    {
        MessagingTestSupport.openMessaging();
        String peer = "13800000051";
        MessagingTestSupport.receive("t-1", "2026-12-16T10:00:00Z", peer, "a");
        MessagingTestSupport.receive("t-2", "2026-12-16T10:05:59Z", peer, "b");
        MessagingTestSupport.receive("t-3", "2026-12-16T10:12:00Z", peer, "c");
        MessagingTestSupport.receive("t-4", "2026-12-17T10:12:30Z", peer, "d");
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", peer);
        ACT_UCMessagingChat chat = Robolectric.buildActivity(ACT_UCMessagingChat.class, intent).setup().get();
        MessageListAdapter adapter = chat.adapter;
        assertEquals(4, adapter.getCount());

        int[] expected = { View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE };
        for (int i = 0; i < expected.length; i++)
        {
            TextView header = new TextView(chat);
            DateHeaderFiller.fillDateHeader(chat, i, (MessageItem) adapter.getItem(i), header, adapter);
            assertEquals("row " + i, expected[i], header.getVisibility());
        }
    }
}
