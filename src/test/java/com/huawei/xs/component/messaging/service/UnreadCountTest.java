package com.huawei.xs.component.messaging.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessageDao;
import com.huawei.sci.SciImCb;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChatSetting;
import com.huawei.xs.widget.messaging.service.ContactRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The unread total that the main screen shows: the unread messages of every conversation, groups
 * among them, less those whose notifications are off in their chat settings, broadcast after each
 * load.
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
        MessagingTestSupport.signIn("13800000080");
        UCConversationLoader loader = new UCConversationLoader(context);
        loader.limit = 15;
        for (Object row : UCConversationLoader.loadConversationInfos(loader))
        {
            ContactRecord record = (ContactRecord) row;
            if ("13800000031".equals(record.getMessage().getAddress()))
            {
                // its chat settings, as the chat opens them, with the notice switch turned off
                Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
                ACT_UCMessagingChatSetting.start(chat, "ENTER_CHAT_FROM_CHAT_MANAGEMENT", 3, record.getMessage());
                Activity setting = Robolectric.buildActivity(ACT_UCMessagingChatSetting.class,
                        shadowOf(chat).getNextStartedActivity()).setup().get();
                ((XSPSwitchItemView) setting.findViewById(ResourceIds.group_msg_setting)).getSwitchWindow().performClick();
            }
        }
        assertEquals(1, count());
    }

    @Test
    public void groupCountsItsUnreadAndKeepsItsHistory() throws Exception
    {
        // the user logged in to the IMS, whose number owns the groups it makes
        MessagingTestSupport.signIn("13800000080");
        UserInfo user = new UserInfo();
        user.userName = "13800000080";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
        List<Address2> members = new ArrayList<Address2>();
        members.add(new Address2("Ann", "sip:13800000071@example.org"));
        members.add(new Address2("Bob", "sip:13800000072@example.org"));
        String name = GroupConversation.createGroup("team", members);
        shadowOf(Looper.getMainLooper()).idle();
        long thread = GroupConversation.getConversationByGroupId(name).getThreadId();
        int before = count();
        Field field = SciImCb.class.getDeclaredField("sGrp");
        field.setAccessible(true);
        ((SciImCb.GrpChatCallback) field.get(null)).sciImCbRecvGrpMsg("gm-1", "2026-12-16T10:03:00Z",
                MessageDao.getInstance().getGroupInfo(thread).getScGroupId(), "Ann", "sip:13800000071@example.org",
                null, "hi all".getBytes("UTF-8"), null, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, count());
        assertEquals(1, GroupConversation.getConversationByGroupId(name).getAllMessages().size());
    }
}
