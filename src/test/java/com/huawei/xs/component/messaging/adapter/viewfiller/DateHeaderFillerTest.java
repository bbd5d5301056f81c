package com.huawei.xs.component.messaging.adapter.viewfiller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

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
        Context context = MessagingTestSupport.openMessaging();
        String peer = "13800000051";
        Calendar time = Calendar.getInstance();
        time.set(2026, Calendar.DECEMBER, 16, 10, 0, 0);
        long start = time.getTimeInMillis();
        MessagingApi.insertCustomMessage(context, peer, null, "a", true, start);
        MessagingApi.insertCustomMessage(context, peer, null, "b", true, start + (5 * 60 + 59) * 1000L);
        MessagingApi.insertCustomMessage(context, peer, null, "c", true, start + 12 * 60 * 1000L);
        time.add(Calendar.DAY_OF_MONTH, 1);
        MessagingApi.insertCustomMessage(context, peer, null, "d", true, time.getTimeInMillis() + 12 * 60 * 1000L + 30000L);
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
