/*
 * Exercises rich messages end to end under Robolectric, with the app's application setting up
 * storage. setUp opens and starts the messaging fixture and logs in a user. Sends go through
 * ConversationInfo.obtain(...).send*. Incoming files come from SciShare.offerFile, and each offer
 * is followed by draining the main looper. Results are checked in FileTransferTable records,
 * MessageDao statuses and local broadcasts. The sequence covers sent, resent, canceled, offered
 * and rejected files, then positions, vCards, and playback of a voice message with a simulated
 * media duration.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.sci.SciShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Rich messages: a sent file is stored with its transfer record and completes as the server
 * takes it, a missing one fails; an offered file is stored, accepted, written to its recorded
 * path, reported in progress and completed; a rejected offer ends as failed.
 */
@RunWith(RobolectricTestRunner.class)
// the app's application gives RcsConfig.ROOT_DIR its root, in the test's storage under target/
@Config(application = com.huawei.rcs.RCSApplication.class)
public class FileTransferTest
{
    private Context context;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingFixture.open();
        MessagingFixture.start(context);
        // Every send and offer below needs this logged-in user.
        MessagingFixture.logIn("13800000000");
    }

    private File file(String name) throws Exception
    {
        File f = new File(context.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        // 2048 zero bytes, enough for a transfer to have a length to compare.
        out.write(new byte[2048]);
        out.close();
        return f;
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The peer offers the file: the server announces the offer. */
    private static long offer(String from, File source, long shareType)
    {
        // Sent from a sip address built from the given number, so the offer is stored in that
        // number's thread.
        long shareId = SciShare.offerFile("sip:" + from + "@example.org", source.getPath(), shareType);
        // The offer is handled on the main looper, so the message exists only after this drain.
        idle();
        return shareId;
    }

    @Test
    public void sentFileCompletesAsTheServerTakesIt() throws Exception
    {
        File doc = file("report.pdf");
        FileMessage sent = ConversationInfo.obtain("13800000021").sendFile(doc.getPath(), null);
        assertNotNull(sent);
        assertEquals(BaseMessage.MESSAGE_TYPE_FILE, sent.getMessageType());
        // The transfer record is written at send time, before any looper work, and points at the
        // original file path.
        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByRecordId(context, sent.getKeyId(), 1);
        assertEquals(doc.getPath(), entry.getFilePath());

        // Only after the drain does the server take the file, making the record done, the transfer
        // id positive and the message sent.
        idle();
        entry = FileTransferTable.getFileTransferInfoByRecordId(context, sent.getKeyId(), 1);
        assertEquals(FileTransferManager.TRANSFER_DONE, entry.getStatus());
        assertTrue(entry.getTransferId() > 0);
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void resendingAFileThatIsNoLongerThereFails() throws Exception
    {
        File doc = file("memo.pdf");
        FileMessage sent = ConversationInfo.obtain("13800000026").sendFile(doc.getPath(), null);
        idle();
        // Deleted after the first send has finished, so the resend below finds no file.
        doc.delete();

        MessageDao.getMessage(sent.getKeyId(), 1).reSend(context);
        idle();
        assertEquals(BaseMessage.STATUS_SEND_FAILED, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void canceledSendIsAnnouncedAsFailed() throws Exception
    {
        LocalBroadcasts status = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        FileMessage sent = ConversationInfo.obtain("13800000027").sendFile(file("draft.pdf").getPath(), null);
        // Set before the drain, so the cancel is in place before the queued transfer runs.
        MessagingManager.setFileTransferFlag(sent.getKeyId(), BaseMessage.CHAT_TYPE_SINGLE);
        idle();
        assertEquals(BaseMessage.STATUS_SEND_FAILED, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
        // The failure is announced too, with its status in the status extra.
        assertEquals(BaseMessage.STATUS_SEND_FAILED, status.last().getIntExtra("status", -1));
    }

    @Test
    public void offeredFileIsAcceptedReceivedIntoItsSavedPathAndAnnounced() throws Exception
    {
        LocalBroadcasts progress = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED");
        LocalBroadcasts status = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED");
        File source = file("notes.txt");
        // auto-accept downloads it: progress, then completion
        long shareId = offer("13800000022", source, 3);

        // The peer's thread is looked up by its plain number, without the sip form.
        long threadId = MessageDao.getThreadIdByAddress("13800000022");
        List messages = MessageDao.getThreadMessages(threadId, 1);
        assertEquals(1, messages.size());
        FileMessage offered = (FileMessage) messages.get(0);
        FileTransferEntry entry = FileTransferTable.getFileTransferInfoByRecordId(context, offered.getKeyId(), 1);
        // The record keeps the share id returned by offerFile as its transfer id.
        assertEquals(shareId, entry.getTransferId());
        assertEquals(BaseMessage.STATUS_RECV_OK, entry.getStatus());
        File received = new File(entry.getFilePath());
        // The received copy lives at its own saved path, with the same length as the source, 2048
        // bytes.
        assertTrue(!received.getPath().equals(source.getPath()));
        assertEquals(source.length(), received.length());
        // Exactly one progress broadcast is sent before completion.
        assertEquals(1, progress.received.size());
        BaseMessage done = (BaseMessage) status.last().getSerializableExtra("message");
        assertEquals(offered.getKeyId(), done.getKeyId());
        assertEquals(BaseMessage.STATUS_RECV_OK, MessageDao.getMessage(offered.getKeyId(), 1).getStatus());
    }

    @Test
    public void rejectedOfferEndsAsFailed() throws Exception
    {
        // With auto-accept off, an offer waits for the user instead of downloading.
        ServiceLocator.getGroupDataManager().setImageShareAutoAccept(false);
        offer("13800000023", file("big.zip"), 3);
        long threadId = MessageDao.getThreadIdByAddress("13800000023");
        FileMessage offered = (FileMessage) MessageDao.getThreadMessages(threadId, 1).get(0);
        idle();
        assertEquals(BaseMessage.STATUS_WAIT_TO_DOWNLOAD, MessageDao.getMessage(offered.getKeyId(), 1).getStatus());

        // Rejecting marks both the transfer record and the message as failed, without any further
        // drain.
        offered.reject();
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
        TextMessage sent = ConversationInfo.obtain("13800000024").sendText("at the gate", where);
        assertNotNull(sent);
        // The latitude extra becomes the message's latitude field, and the text stays the body.
        assertEquals("39.91", sent.getStringField("latitude"));
        assertEquals("at the gate", sent.getStringField("body"));
        idle();
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void vCardIsSentAsAVCardMessage() throws Exception
    {
        File card = file("ann.vcf");
        VCardMessage sent = ConversationInfo.obtain("13800000025").sendVcard(card.getPath());
        assertNotNull(sent);
        // Sending the .vcf file through sendVcard makes a vCard message, not a file message.
        assertEquals(BaseMessage.MESSAGE_TYPE_VCARD, sent.getMessageType());
        idle();
        assertEquals(BaseMessage.STATUS_SEND_OK, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }

    @Test
    public void aVoiceMessagePlayedToItsEndIsNoLongerPlaying() throws Exception
    {
        File voice = file("hello.amr");
        // Robolectric's MediaInfo gives the file a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The voice file's path goes in as the content's path; play() prepares and starts it.
        ContentMessage message = new ContentMessage(1, true, null, null, null, voice.getPath(), 1);
        assertTrue(message.play());
        assertTrue(message.isPlaying());
        // Idling two seconds of main-looper time passes the 1000 ms duration, so playback
        // completes and isPlaying turns false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(message.isPlaying());
    }
}
