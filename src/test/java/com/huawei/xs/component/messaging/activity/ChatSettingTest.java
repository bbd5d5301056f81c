/*
 * Exercises the chat settings screen for a single chat and for groups. setUp opens messaging,
 * signs in and receives one text, so the messaging API lists a conversation for the single-chat
 * test. Each screen is opened the way a caller would open it: the static start method fires an
 * intent from a throwaway activity, and the recorded intent is then built into the settings
 * activity. The group test logs in, then compares a group this user created with one that arrives
 * through the invite callback, to check the owner order and the delete cell.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.sci.SciImCb;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.widget.base.util.PrefsCache;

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
 * Chat settings of a single chat: the notify switch stores the conversation's choice, which the
 * chat list and unread total read. A group's settings list its members, the owner first, and let
 * only the owner delete members.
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
        // get(0) relies on the one received text making the only conversation at this point.
        conversation = (ConversationInfo) MessagingApi.getConversations().get(0);
    }

    @Test
    public void notifySwitchStoresTheChoiceOfTheConversation()
    {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the start is recorded, not performed, and getNextStartedActivity hands
        // the intent over, so the screen is built with exactly the extras start put in.
        ACT_UCMessagingChatSetting.start(chat, "ENTER_CHAT_FROM_CHAT_MANAGEMENT", 3, conversation);
        Intent started = shadowOf(chat).getNextStartedActivity();
        ACT_UCMessagingChatSetting setting = Robolectric.buildActivity(ACT_UCMessagingChatSetting.class, started)
                .setup().get();
        // The choice is stored per thread under this key in the msg_notice prefs, so each
        // conversation has its own entry.
        String key = "msg_notice_single_" + conversation.getThreadId();

        assertTrue(setting.groupMsgSetting.getSwitchWindow().isChecked());
        setting.groupMsgSetting.getSwitchWindow().performClick();
        assertFalse(setting.groupMsgSetting.getSwitchWindow().isChecked());
        // Switching off stores 2, and because the read defaults to 0, a missing key would fail
        // this check.
        assertEquals(2, PrefsCache.getPrefs(context, "msg_notice").getInt(key, 0));

        setting.groupMsgSetting.getSwitchWindow().performClick();
        // Switching back on stores 0, and the default here is -1, so the check passes only if 0
        // was really written and not when the key is absent.
        assertEquals(0, PrefsCache.getPrefs(context, "msg_notice").getInt(key, -1));
    }

    /**
     * Opens the screen by the same route as the single-chat test, but with a different entrance
     * string and number argument, and passes the group conversation.
     */
    private ACT_UCMessagingChatSetting openGroupSetting(GroupConversation group)
    {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ACT_UCMessagingChatSetting.start(chat, "ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT", 1000, group);
        Intent started = shadowOf(chat).getNextStartedActivity();
        return Robolectric.buildActivity(ACT_UCMessagingChatSetting.class, started).setup().get();
    }

    /**
     * Wraps one member in a one-element list so callers can chain lists with addAll, and turns the
     * bare number into a sip URI.
     */
    private static List<Address2> member(String name, String number)
    {
        List<Address2> list = new ArrayList<Address2>();
        list.add(new Address2(name, "sip:" + number + "@example.org"));
        return list;
    }

    @Test
    public void groupMembersListTheOwnerFirstAndOnlyTheOwnerMayDelete() throws Exception
    {
        // the same user logged in to the IMS, whose number owns the groups it makes
        UserInfo user = new UserInfo();
        user.userName = "13800000080";
        user.passWord = "Secret123";
        // Idling after login lets work posted to the main thread finish before any group is
        // created.
        LoginApi.login(user, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();

        // a group this user made: members, an add cell and a delete cell
        List<Address2> members = member("Ann", "13800000082");
        members.addAll(member("Bob", "13800000083"));
        String own = GroupConversation.createGroup("team", members);
        shadowOf(Looper.getMainLooper()).idle();
        ACT_UCMessagingChatSetting setting = openGroupSetting(GroupConversation.getConversationByGroupId(own));
        int shown = setting.memberList.size();
        // At least three: the two added members plus the creating user.
        assertTrue(shown >= 3);
        // An owner's grid adds two cells to the members, so for example 3 members give 5 cells.
        assertEquals(shown + 2, setting.avatarGrid.getAdapter().getCount());

        // a group another user owns, as the server invites this user into it
        Field field = SciImCb.class.getDeclaredField("sGrp");
        field.setAccessible(true);
        ((SciImCb.GrpChatCallback) field.get(null)).sciImCbGroupInvite(77, 0, "grp-77", "trip",
                "sip:13800000090@example.org", "conv-77", "sip:grp-77@example.org");
        shadowOf(Looper.getMainLooper()).idle();
        GroupConversation invited = GroupConversation.getConversationByGroupId("grp-77");
        List<Address2> more = new ArrayList<Address2>();
        more.add(new Address2("Ann", "13800000082"));
        more.add(new Address2("Owner", "13800000090"));
        // One member already known from the first group and the inviter are added, and afterwards
        // the screen lists three members with the inviter's number first.
        invited.addMembers(more);
        shadowOf(Looper.getMainLooper()).idle();
        setting = openGroupSetting(GroupConversation.getConversationByGroupId("grp-77"));
        assertEquals(3, setting.memberList.size());
        assertTrue(String.valueOf(setting.memberList.get(0)).contains("13800000090"));
        // 3 members plus one cell makes 4, one cell fewer than the owner's grid above, because the
        // delete cell is missing for a group this user does not own.
        assertEquals(4, setting.avatarGrid.getAdapter().getCount());
    }
}
