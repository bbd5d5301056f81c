/*
 * Runs messaging against the file server as a logged-in user. setUp opens and starts the messaging
 * fixture, logs in through LoginApi and drains the main looper. A location sent as text leaves a
 * transfer record whose file path is then offered back from a peer as share type 5, and it must
 * arrive in that peer's thread as a location message. After logout, a file send must end in
 * STATUS_SEND_FAILED.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.sci.SciShare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The file server as a logged-in user meets it: a location sent comes back from a peer as a location
 * message; a file sent while logged out fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class FileShareServerTest
{
    private Context context;

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception
    {
        // open() gives the context whose databases the lookups below read; start() must follow it
        // before any send.
        context = MessagingFixture.open();
        MessagingFixture.start(context);
        UserInfo me = new UserInfo();
        me.userName = "+8613800000050";
        me.passWord = "Secret123";
        LoginApi.login(me, new LoginCfg());
        // The login completes only once the main looper has run its queued work.
        idle();
    }

    @Test
    public void aLocationFileFromAPeerArrivesAsALocationMessage()
    {
        Intent where = new Intent();
        where.putExtra(Conversation.PARAM_SEND_TEXT_LONGITUDE, "116.39");
        where.putExtra(Conversation.PARAM_SEND_TEXT_LATITUDE, "39.91");
        // The coordinates travel as extras on the intent given to sendText.
        TextMessage sent = ConversationInfo.obtain("13800000051").sendText("at the gate", where);
        idle();
        // a peer's client sends such a location file to us: a share of type 5
        String file = FileTransferTable.getFileTransferInfoByRecordId(context, sent.getKeyId(), 1).getFilePath();
        // Share type 5 makes the peer's file a location, so the stored file of the sent position
        // is offered back from a different number.
        SciShare.offerFile("sip:13800000052@example.org", file, 5);
        idle();

        List messages = MessageDao.getThreadMessages(MessageDao.getThreadIdByAddress("13800000052"), 1);
        TextMessage received = (TextMessage) messages.get(0);
        // The coordinates and text are recovered from the offered file into the received message's
        // fields.
        assertEquals("39.91", received.getStringField("latitude"));
        assertEquals("at the gate", received.getStringField("body"));
    }

    @Test
    public void aFileSentWhileLoggedOutFails() throws Exception
    {
        // Logged out and drained, so the send below finds no session.
        LoginApi.logout();
        idle();
        File doc = new File(context.getFilesDir(), "report.pdf");
        FileOutputStream out = new FileOutputStream(doc);
        out.write(new byte[2048]);
        out.close();

        FileMessage sent = ConversationInfo.obtain("13800000053").sendFile(doc.getPath(), null);
        idle();
        // The stored status, not the returned object, shows that the send failed.
        assertEquals(BaseMessage.STATUS_SEND_FAILED, MessageDao.getMessage(sent.getKeyId(), 1).getStatus());
    }
}
