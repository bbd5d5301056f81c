package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Rich messages: a sent file is stored with its transfer record and completes as the server
 * takes it; an offered file is stored, accepted, reported in progress and completed; a rejected
 * offer ends as failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileTransferTest
{
    private Context context;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingFixture.open();
        MessagingFixture.start(context);
    }

    private File file(String name) throws Exception
    {
        File f = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[2048]);
        out.close();
        return f;
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void offer(long shareId, String from, String fileName, long shareType)
    {
        ImShareCallback.getInstance().sciShareCbSetRecvFile("sip:" + from + "@example.org", shareId, "Peer",
                "sip:" + from + "@example.org", null, fileName, 4096, "g-file-" + shareId, "2026-12-16T10:00:00Z",
                "t-" + shareId, 0, shareType, null, 0, 0, null, null, null, true, null, 0);
    }

    @Test
    public void sentFileCompletesAsTheServerTakesIt() throws Exception
    {
        File doc = file("report.pdf");
        FileMessage sent = ConversationInfo.obtain("13800000021").getExtra(doc.getPath(), null);
        assertNotNull(sent);
        assertEquals(BaseMessage.MESSAGE_TYPE_FILE, sent.getMessageType());
        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByRecordId(context, sent.getKeyId(), 1);
        assertEquals(doc.getPath(), entry.getFilePath());

        idle();
        entry = FileTransferTable.getFileTransferInfoByRecordId(context, sent.getKeyId(), 1);
        assertEquals(FileTransferManager.TRANSFER_DONE, entry.getStatus());
        assertTrue(entry.getTransferId() > 0);
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void offeredFileIsAcceptedReceivedAndAnnounced()
    {
        LocalBroadcasts progress = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED");
        LocalBroadcasts status = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        offer(501, "13800000022", "notes.txt", 3);

        long threadId = MessageDao.getThreadIdByAddress("13800000022");
        List messages = MessageDao.getThreadMessages(threadId, 1);
        assertEquals(1, messages.size());
        FileMessage offered = (FileMessage) messages.get(0);
        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByRecordId(context, offered.getKeyId(), 1);
        assertEquals(501, entry.getTransferId());

        // auto-accept downloads it: progress, then completion
        idle();
        entry = FileTransferTable.getFileTransferInfoByRecordId(context, offered.getKeyId(), 1);
        assertEquals(BaseMessage.STATUS_RECV_OK, entry.getStatus());
        assertEquals(1, progress.received.size());
        BaseMessage done = (BaseMessage) status.last().getSerializableExtra("message");
        assertEquals(offered.getKeyId(), done.getKeyId());
        assertEquals(BaseMessage.STATUS_RECV_OK, MessageDao.getMessage(offered.getKeyId(), 1).getStatus());
    }

    @Test
    public void rejectedOfferEndsAsFailed()
    {
        ServiceLocator.getGroupDataManager().setImageShareAutoAccept(false);
        offer(502, "13800000023", "big.zip", 3);
        long threadId = MessageDao.getThreadIdByAddress("13800000023");
        FileMessage offered = (FileMessage) MessageDao.getThreadMessages(threadId, 1).get(0);
        idle();
        assertEquals(BaseMessage.STATUS_WAIT_TO_DOWNLOAD, MessageDao.getMessage(offered.getKeyId(), 1).getStatus());

        offered.reject2();
        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByRecordId(context, offered.getKeyId(), 1);
        assertEquals(BaseMessage.STATUS_RECV_FAILED, entry.getStatus());
        assertEquals(BaseMessage.STATUS_RECV_FAILED, MessageDao.getMessage(offered.getKeyId(), 1).getStatus());
    }

    @Test
    public void positionGoesAsATextCarryingItsCoordinates()
    {
        Intent where = new Intent();
        where.putExtra(Conversation.PARAM_SEND_TEXT_LONGITUDE, "116.39");
        where.putExtra(Conversation.PARAM_SEND_TEXT_LATITUDE, "39.91");
        TextMessage sent = ConversationInfo.obtain("13800000024").getFileMessage("at the gate", where);
        assertNotNull(sent);
        assertEquals("39.91", sent.getStringField("latitude"));
        assertEquals("at the gate", sent.getStringField("body"));
        idle();
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void vCardIsSentAsAVCardMessage() throws Exception
    {
        File card = file("ann.vcf");
        ConversationInfo2 sent = ConversationInfo.obtain("13800000025").getConversationInfo(card.getPath());
        assertNotNull(sent);
        assertEquals(BaseMessage.MESSAGE_TYPE_VCARD, sent.getMessageType());
        idle();
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }
}
