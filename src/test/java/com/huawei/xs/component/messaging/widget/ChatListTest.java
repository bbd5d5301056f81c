package com.huawei.xs.component.messaging.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.widget.messaging.service.ContactRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chats tab list: one row a conversation with its last message, time and unread count, newest
 * first; pinning moves a conversation to the top and deleting removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatListTest
{
    private XSPChatList list;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception
    {
        MessagingTestSupport.openMessaging();
        MessagingTestSupport.receive("g-1", "2026-12-16T10:00:00Z", "13800000011", "first");
        Thread.sleep(5);
        MessagingTestSupport.receive("g-2", "2026-12-16T10:01:00Z", "13800000011", "second");
        Thread.sleep(5);
        MessagingTestSupport.receive("g-3", "2026-12-16T10:02:00Z", "13800000022", "hi");
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        list = new XSPChatList(activity, null);
        list.bindAdapter();
    }

    /** Loads as the tab does: on the loader's own thread, delivered on the main thread. */
    private void load(int rows) throws Exception
    {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end)
        {
            list.conversations.clear();
            list.conversationLoader.loadConversations(15);
            for (int i = 0; i < 50 && list.getConversations().size() != rows; i++)
            {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (list.getConversations().size() == rows)
            {
                return;
            }
        }
        throw new AssertionError("conversations not loaded: " + list.getConversations().size());
    }

    private String text(int position, int id)
    {
        View row = list.chatAdapter.getView(position, null, parent);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Conversation conversation(int position)
    {
        return ((ContactRecord) list.getConversations().get(position)).getMessage();
    }

    @Test
    public void rowsShowLastMessageAndUnreadCountNewestFirst() throws Exception
    {
        load(2);
        assertEquals("13800000022", conversation(0).getAddress());
        assertEquals("hi", text(0, ResourceIds.content));
        assertEquals("1", text(0, ResourceIds.unreadcount));
        assertEquals("second", text(1, ResourceIds.content));
        assertEquals("2", text(1, ResourceIds.unreadcount));
        assertTrue(text(1, ResourceIds.time).length() > 0);
    }

    @Test
    public void pinnedConversationGoesToTopAndDeletedOneLeaves() throws Exception
    {
        load(2);
        Conversation older = conversation(1);
        list.showConversationMenu(older);
        new LoadMoreClickListener(list, older).onClick(null);
        load(2);
        assertEquals("13800000011", conversation(0).getAddress());
        assertEquals(View.VISIBLE, list.chatAdapter.getView(0, null, parent).findViewById(ResourceIds.iv_top_icon).getVisibility());

        Conversation other = conversation(1);
        list.showConversationMenu(other);
        new NoticeClickListener(list, other).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        load(1);
        assertEquals("13800000011", conversation(0).getAddress());
    }

    @Test
    public void deleteAllRemovesTheOneToOneConversations() throws Exception
    {
        load(2);
        list.deleteAllConversations();
        assertTrue(MessagingApi.getConversations().isEmpty());
    }
}
