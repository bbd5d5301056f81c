/*
 * Checks the three comparators that order the conversation list against conversations built in
 * memory. single() and group() set the date through setServerId, which the newest-first comparator
 * sorts by. Pins come from TopConversations.toggleTop in call order. MessagingFixture.open() runs
 * before each test.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The orders of the conversation list: the rest newest first, pinned ones by pin recency, and
 * pinned groups before pinned single chats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConversationOrderingTest
{
    @Before
    public void setUp() throws Exception
    {
        // Opened before each test; toggleTop below relies on it.
        MessagingFixture.open();
    }

    private static ConversationInfo single(long threadId, long date)
    {
        // The thread id is appended to the address, so every single chat has its own number.
        ConversationInfo c = new ConversationInfo("1380000" + threadId, null, 1, 0, threadId);
        c.setServerId(date);
        return c;
    }

    private static GroupConversation group(long threadId, String subject, long date)
    {
        // The subject is the group's topic; null makes an untitled group.
        GroupConversation g = new GroupConversation("g" + threadId, subject, "gid" + threadId, "sip:g" + threadId,
                null, 0, 0, threadId, 1, 0, 1, 0);
        g.setServerId(date);
        return g;
    }

    @Test
    public void unpinnedConversationsAreNewestFirst()
    {
        ConversationInfo old = single(1, 1000);
        ConversationInfo newest = single(2, 3000);
        GroupConversation middle = group(3, "team", 2000);
        List list = new ArrayList(Arrays.asList(old, newest, middle));
        // Dates 3000, 2000 and 1000 give newest, middle, old, whatever the type or thread id.
        Collections.sort(list, new TimestampDescComparator());
        assertEquals(Arrays.asList(newest, middle, old), list);
    }

    @Test
    public void pinnedConversationsFollowPinRecencyEvenPastTen()
    {
        List pinned = new ArrayList();
        for (long id = 1; id <= 10; id++)
        {
            // Pins are made in the order 1 to 10 and every date is 0, so only pin recency can
            // decide the order, the reverse of thread id.
            TopConversations.toggleTop(0, id);
            pinned.add(single(id, 0));
        }
        Collections.sort(pinned, new SortKeyComparator());
        // the tenth pin is the most recent one and comes first, the first pin last
        assertEquals(10, ((Conversation) pinned.get(0)).getThreadId());
        assertEquals(9, ((Conversation) pinned.get(1)).getThreadId());
        assertEquals(1, ((Conversation) pinned.get(9)).getThreadId());
    }

    @Test
    public void groupsComeBeforeSingleChatsAndGroupsSortByTopic()
    {
        ConversationInfo chat = single(1, 9000);
        GroupConversation zoo = group(2, "zoo", 1000);
        GroupConversation art = group(3, "art", 500);
        List list = new ArrayList(Arrays.asList(chat, zoo, art));
        // The group topics "art" before "zoo" decide the group order, even though zoo is newer,
        // and the chat dated 9000 still comes last.
        Collections.sort(list, new ConversationComparator());
        assertSame(art, list.get(0));
        assertSame(zoo, list.get(1));
        assertSame(chat, list.get(2));
    }

    @Test
    public void groupsWithATopicComeBeforeGroupsWithoutOneWhateverTheirIds()
    {
        GroupConversation b = group(1, "b", 3000);
        GroupConversation untitled = group(2, null, 2000);
        GroupConversation a = group(3, "a", 1000);
        List list = new ArrayList(Arrays.asList(b, untitled, a));
        Collections.sort(list, new ConversationComparator());
        // The untitled group has thread id 2, between the other two, yet it sorts after both
        // titled groups.
        assertEquals(Arrays.asList(a, b, untitled), list);
    }
}
