package com.huawei.xs.component.messaging.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.messaging.service.ContactRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The unread total that the main screen shows: the unread messages of every conversation, less
 * those whose notifications are off, broadcast after each load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnreadCountTest
{
    private static final String ACTION =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED";
    private static final String EXTRA =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT";

    private Context context;
    private final List<Integer> amounts = new ArrayList<Integer>();

    @Before
    public void setUp() throws Exception
    {
        context = MessagingTestSupport.openMessaging();
        MessagingTestSupport.receive("u-1", "2026-12-16T10:00:00Z", "13800000031", "one");
        MessagingTestSupport.receive("u-2", "2026-12-16T10:01:00Z", "13800000031", "two");
        MessagingTestSupport.receive("u-3", "2026-12-16T10:02:00Z", "13800000032", "three");
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                amounts.add(intent.getIntExtra(EXTRA, -1));
            }
        }, new IntentFilter(ACTION));
    }

    private int count()
    {
        UCConversationLoader loader = new UCConversationLoader(context);
        loader.limit = 15;
        loader.conversationItems = UCConversationLoader.loadConversationInfos(loader);
        UCConversationLoader.countUnreadMessages(loader);
        shadowOf(Looper.getMainLooper()).idle();
        return amounts.get(amounts.size() - 1);
    }

    @Test
    public void allUnreadMessagesAreCounted()
    {
        assertEquals(3, count());
    }

    @Test
    public void conversationWithNotificationsOffIsLeftOut()
    {
        UCConversationLoader loader = new UCConversationLoader(context);
        loader.limit = 15;
        for (Object row : UCConversationLoader.loadConversationInfos(loader))
        {
            ContactRecord record = (ContactRecord) row;
            if ("13800000031".equals(record.getMessage().getAddress()))
            {
                PrefsCache.getPrefs(context, "key_message_notify").putBoolean(
                        "key_single_message_notify" + record.getMessage().getThreadId(), false);
            }
        }
        assertEquals(1, count());
    }
}
