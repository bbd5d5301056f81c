/*
 * Creates a two-member group in setUp and opens the group chat through the screen's own
 * createIntent, so each test starts from a live conversation. The title is read by walking the
 * title bar's view tree and collecting every TextView text, so the test does not depend on which
 * child shows the title. Sending goes through the input field and the send button. The member
 * update is simulated by changing the group in the message layer and then sending the
 * member-change event through LocalBroadcastManager, with the new count as an extra.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chat opened from its conversation: the title names the group with its member count, a
 * typed text is sent to the group and listed, and a member event updates the count. Opened
 * without its conversation, the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupChatScreenTest
{
    private Context context;
    private GroupConversation group;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingTestSupport.openMessaging();
        List<Address2> members = new ArrayList<Address2>();
        members.add(new Address2("Ann", "sip:13800000071@example.org"));
        members.add(new Address2("Bob", "sip:13800000072@example.org"));
        String name = GroupConversation.createGroup("team", members);
        shadowOf(Looper.getMainLooper()).idle();
        // createGroup returns the name that serves as the group id for this lookup, and
        // assertNotNull stops every test early if the group is not there after the idle.
        group = GroupConversation.getConversationByGroupId(name);
        assertNotNull(group);
    }

    private ACT_UCMessagingGroupChat open()
    {
        return Robolectric.buildActivity(ACT_UCMessagingGroupChat.class,
                ACT_UCMessagingGroupChat.createIntent(context, group)).setup().get();
    }

    /** The title bar's texts, the shown title among them. */
    private static List<String> titleTexts(View view, List<String> texts)
    {
        // Walks depth first: a TextView adds its text, a ViewGroup recurses into its children in
        // order, and any other view adds nothing; the list is filled in place and returned.
        if (view instanceof TextView)
        {
            texts.add(((TextView) view).getText().toString());
        }
        else if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                titleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static List<String> title(ACT_UCMessagingGroupChat chat)
    {
        return titleTexts(chat.titleBar, new ArrayList<String>());
    }

    @Test
    public void typedTextIsSentToTheGroupAndListed()
    {
        ACT_UCMessagingGroupChat chat = open();
        chat.messagingInput.getMessageInput().setText("hello team");
        chat.findViewById(ResourceIds.buttonSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The last item in the list is the newest entry, the one just sent.
        BaseMessage last = (BaseMessage) chat.items.get(chat.items.size() - 1);
        assertEquals("hello team", last.getContent());
        assertTrue(last.isSender());
        // The chat type marks the message as group traffic, and the group's store must hold this
        // one message only.
        assertEquals(BaseMessage.CHAT_TYPE_GROUP, last.getChatType());
        assertEquals(1, group.getAllMessages().size());
    }

    @Test
    public void memberEventUpdatesTheTitle()
    {
        ACT_UCMessagingGroupChat chat = open();
        int before = group.getMemberCount();
        // The collected texts are the failure message, so a miss shows everything the bar holds;
        // the title format is the name followed by the count in parentheses, for example team(3)
        // when the group counts 3.
        assertTrue(title(chat).toString(), title(chat).contains("team(" + before + ")"));

        List<Address2> more = new ArrayList<Address2>();
        more.add(new Address2("Cy", "sip:13800000073@example.org"));
        group.addMembers(more);
        shadowOf(Looper.getMainLooper()).idle();
        // the member update the message layer announces for the group
        Intent event = new Intent("com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE");
        event.putExtra("group_id", group.getGroupName());
        // The event names the group by its name under group_id and carries the count one above
        // before, so for example team(3) must become team(4) from this broadcast.
        event.putExtra("count", before + 1);
        LocalBroadcastManager.getInstance(context).sendBroadcast(event);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(title(chat).toString(), title(chat).contains("team(" + (before + 1) + ")"));
    }

    @Test
    public void openedWithoutItsConversationTheScreenCloses()
    {
        // Only create() runs, because the intent carries no conversation and the screen is
        // expected to finish during onCreate.
        ActivityController<ACT_UCMessagingGroupChat> screen = Robolectric.buildActivity(ACT_UCMessagingGroupChat.class,
                new Intent(context, ACT_UCMessagingGroupChat.class)).create();
        assertTrue(screen.get().isFinishing());
        // finished in onCreate, the screen goes straight to onDestroy
        screen.destroy();
    }
}
