/*
 * Exercises group chat under Robolectric, starting each test from fresh stores, a started manager,
 * a logged-in user and a two-member group named "team" created in setUp. The group's stored status
 * changes only after the paused main looper is drained with idle(), so tests that need an active
 * group call idle() first. Incoming group traffic is injected by calling the callback singletons
 * directly. Results are read back through the DAO and table helpers, and through LocalBroadcasts
 * recorders that capture the incoming-message event.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Group chat: a created group is stored with its members and becomes active when the server
 * confirms it; its messages are sent and received; it is renamed, members come and go, and
 * leaving removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupChatTest
{
    private Context context;
    private MessagingManager manager;
    /**
     * Id returned by initiateGroupChat; each test looks the group up again by it through
     * ChatManager.findGroup rather than keeping a ChatGroupInfo2.
     */
    private String group;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingFixture.open();
        manager = MessagingFixture.start(context);
        // logged in: the server takes messages only then
        MessagingFixture.logIn("13800000000");
        // Each Participant is a display name plus a sip uri; these uris are what the stored member
        // list is expected to contain.
        List members = new ArrayList();
        members.add(new Participant("Ann", "sip:13800000011@example.org"));
        members.add(new Participant("Bob", "sip:13800000012@example.org"));
        // The group is created here but not yet confirmed: its status stays 0 until the main
        // looper is idled.
        group = manager.initiateGroupChat("team", members);
    }

    /**
     * Runs every task queued on the paused main looper; server answers and broadcasts only take
     * effect at this point.
     */
    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createdGroupIsStoredAndActivatedByTheServer()
    {
        assertNotNull(group);
        ChatGroupInfo2 info = ChatManager.findGroup(group);
        assertEquals("team", info.getGroupAlias());
        // Status 0 before idle: stored locally with its alias and members, but not yet confirmed.
        assertEquals(0, info.getStatus());
        List numbers = GroupMessageTable.getMemberNumbers(info.getThreadId());
        assertTrue(numbers.toString(), numbers.contains("sip:13800000011@example.org"));
        assertTrue(numbers.toString(), numbers.contains("sip:13800000012@example.org"));

        // After draining the looper the same group reads back with status 1 and an owner uri.
        idle();
        info = ChatManager.findGroup(group);
        assertEquals(1, info.getStatus());
        assertNotNull(info.getOwnerUri());
    }

    @Test
    public void groupMessagesAreSentAndReceived() throws Exception
    {
        idle();
        ChatGroupInfo2 info = ChatManager.findGroup(group);
        // Returns the record id of the sent message; the second argument 2 passed with it is the
        // one used for every group lookup in this file.
        long sent = manager.sendGroupTextMessage(group, "hello team", null);
        // Read before idle, so the confirmation has not been processed yet.
        assertEquals(BaseMessage.STATUS_PROGRESSING, MessageDao.getMessage(sent, 2).getStatus());
        idle();
        BaseMessage stored = MessageDao.getMessage(sent, 2);
        assertEquals(BaseMessage.STATUS_SEND_OK, stored.getStatus());
        assertTrue(stored.isSender());

        // Created before the callback fires so the recorder catches the broadcast it causes.
        LocalBroadcasts incoming = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        // The group is addressed by its scGroupId and groupUri, taken from the info read after
        // activation.
        GroupChatCallback.getInstance().sciImCbRecvGrpMsg("grp-in-1", "2026-12-16T10:00:00Z", info.getScGroupId(), "Bob",
                "sip:13800000012@example.org", info.getGroupUri(), "hi Ann".getBytes("UTF-8"), null, 0);
        idle();
        BaseMessage received = (BaseMessage) incoming.last().getSerializableExtra("message");
        assertEquals("hi Ann", received.getContent());
        assertEquals(BaseMessage.CHAT_TYPE_GROUP, received.getChatType());
        // Two rows in the thread: the text sent above and the one just received.
        assertEquals(2, MessageDao.getThreadMessages(info.getThreadId(), 2).size());
    }

    @Test
    public void groupLocationsAreEachStoredUnderTheirOwnMessageId() throws Exception
    {
        idle();
        ChatGroupInfo2 info = ChatManager.findGroup(group);
        // Both locations share the global id but have different message ids; the test expects both
        // stored, so rows are told apart by the per-message id.
        GroupChatCallback.getInstance().sciImCbRecvGrpRcsLoc("grp-global-1", "grp-loc-1", info.getScGroupId(), "Bob",
                "sip:13800000012@example.org", info.getGroupUri(), "at the gate".getBytes("UTF-8"), "116.39", "39.91",
                "10");
        GroupChatCallback.getInstance().sciImCbRecvGrpRcsLoc("grp-global-1", "grp-loc-2", info.getScGroupId(), "Bob",
                "sip:13800000012@example.org", info.getGroupUri(), "at the door".getBytes("UTF-8"), "116.40", "39.92",
                "10");
        idle();
        // Two rows, not one, confirms the second location did not replace the first.
        assertEquals(2, MessageDao.getThreadMessages(info.getThreadId(), 2).size());
    }

    @Test
    public void aFileOfferedInTheGroupIsStoredInTheGroup() throws Exception
    {
        idle();
        ChatGroupInfo2 info = ChatManager.findGroup(group);
        LocalBroadcasts incoming = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        // The file offer comes through the single-chat callback, but with the group uri as its
        // second argument; it is expected to land in the group thread with the group chat type and
        // the file name as content.
        ImCallbackImpl.getInstance().sciImCbRecvFileMsg("sip:13800000012@example.org", info.getGroupUri(),
                "sip:13800000000@example.org", true, "grp-file-1", "2026-12-16T10:00:00Z", null, "plan.pdf",
                "file-1", 1024, 0);
        idle();
        BaseMessage received = (BaseMessage) incoming.last().getSerializableExtra("message");
        assertEquals("plan.pdf", received.getContent());
        assertEquals(BaseMessage.CHAT_TYPE_GROUP, received.getChatType());
        assertEquals(1, MessageDao.getThreadMessages(info.getThreadId(), 2).size());
    }

    @Test
    public void aFileSentBeforeTheServerCreatesTheGroupGoesOnceItIsCreated() throws Exception
    {
        // A 512-byte zero-filled file to send as the group card.
        File card = new File(context.getFilesDir(), "ann.vcf");
        FileOutputStream out = new FileOutputStream(card);
        out.write(new byte[512]);
        out.close();
        // the group is not created yet, so the file is held (after a text, so that its message
        // and its transfer record have different ids)
        manager.sendGroupTextMessage(group, "hello team", null);
        // Called before any idle, while the group status is still 0.
        IFileTransferSession session = manager.transferGroupVcardFile(group, card.getPath(), -1, null);
        long msgId = session.getFileSize();
        // With the group not yet confirmed, the transfer record is held as pending.
        assertEquals(FileTransferManager.TRANSFER_PENDING,
                FileTransferTable.getFileTransferInfoByRecordId(context, msgId, 2).getStatus());

        // Draining the looper confirms the group; the held transfer then goes out, so both the
        // transfer record and its message read back as finished.
        idle();
        assertEquals(FileTransferManager.TRANSFER_DONE,
                FileTransferTable.getFileTransferInfoByRecordId(context, msgId, 2).getStatus());
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(msgId, 2).getStatus());
    }

    @Test
    public void groupIsRenamedAndLeft()
    {
        idle();
        ChatGroupInfo2 info = ChatManager.findGroup(group);
        // The rename is visible right away, with no idle in between.
        manager.updateGroup(group, "new name");
        assertEquals("new name", ChatManager.findGroup(group).getGroupAlias());

        // After leaving and idling, the group record is gone and its thread has no member numbers
        // left.
        manager.exitGroup(group, true, info.getThreadId());
        idle();
        assertNull(ChatManager.findGroup(group));
        assertTrue(GroupMessageTable.getMemberNumbers(info.getThreadId()).isEmpty());
    }

    @Test
    public void twoEntriesOfTheSameGroupWithoutANameAreEqual()
    {
        // Two entries with the same record and thread ids and no alias set must compare equal and
        // hash alike.
        ChatGroupInfo2 first = new ChatGroupInfo2();
        first.setRecordId(7);
        first.setThreadId(8);
        ChatGroupInfo2 second = new ChatGroupInfo2();
        second.setRecordId(7);
        second.setThreadId(8);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
    }
}
