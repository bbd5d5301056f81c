/*
 * Covers mass messages, custom messages, received short messages and the retry list, each test
 * starting from fresh stores, a started manager and a logged-in user. Server answers only take
 * effect when the paused main looper is idled. The retry test uses idleFor to move the looper's
 * clock ten minutes ahead, so delayed timeout tasks run. The file test fakes an active Wi-Fi
 * connection through the ConnectivityManager shadow before asking the retry manager whether a
 * running transfer's status should be updated.
 */
package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Mass messages go to every recipient and are confirmed by the server; a custom message is
 * stored as a received message of its sender and announced; a received short message is
 * announced with its stored record; a sent message waits in the retry
 * list until the server confirms it, and fails when no answer comes in time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MassAndCustomMessageTest
{
    private Context context;

    @Before
    public void setUp() throws Exception
    {
        context = MessagingFixture.open();
        // The returned manager is not kept; these tests reach messaging through static APIs.
        MessagingFixture.start(context);
        // logged in: the server takes messages only then
        MessagingFixture.logIn("13800000000");
    }

    @Test
    public void massMessageIsStoredAndConfirmed()
    {
        List recipients = Arrays.asList("13800000031", "13800000032");
        MassConversation mass = new MassConversation(recipients, null, 40, "friends");
        TextMessage sent = mass.sendText("party at eight");
        assertNotNull(sent);
        assertEquals(BaseMessage.CHAT_TYPE_MASS, sent.getChatType());
        // Right after sending, before idle, the mass message is still progressing.
        assertEquals(BaseMessage.STATUS_PROGRESSING, sent.getStatus());

        shadowOf(Looper.getMainLooper()).idle();
        // Re-read from the store by key id and the mass chat type, so the confirmed status comes
        // from the stored row, not the returned object.
        BaseMessage stored = MessageStore.queryMessage(sent.getKeyId(), BaseMessage.CHAT_TYPE_MASS);
        assertEquals("party at eight", stored.getContent());
        assertEquals(BaseMessage.STATUS_SEND_OK, stored.getStatus());
    }

    @Test
    public void customMessageIsStoredAndAnnounced()
    {
        LocalBroadcasts custom = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
        // The message is expected to be filed as a single-chat message in the thread of the given
        // number and announced on the custom-message event.
        MessagingApi.insertCustomMessage(context, "13800000033", "1", "meeting moved to 10:00", false, 1000L);
        shadowOf(Looper.getMainLooper()).idle();

        BaseMessage message = (BaseMessage) custom.last().getSerializableExtra("message");
        assertEquals("meeting moved to 10:00", message.getContent());
        assertEquals("13800000033", message.getContact().getNumber());
        // The thread is found by address; exactly one message is expected in it.
        long threadId = MessageDao.getThreadIdByAddress("13800000033");
        assertEquals(1, MessageDao.getThreadMessages(threadId, BaseMessage.CHAT_TYPE_SINGLE).size());
    }

    @Test
    public void confirmedMessageLeavesTheRetryListAndAnUnansweredOneFails()
    {
        TextMessage sent = ConversationInfo.obtain("13800000034").sendText("ping");
        // The retry list is keyed by global message id, so the record id is mapped to it first.
        String globalId = MessageDao.getGlobalMsgIdByRecordId(sent.getKeyId());
        // The entry exists as soon as the send is issued, before any answer.
        assertNotNull(MessageRetryManager.getRetryEntity(globalId));
        shadowOf(Looper.getMainLooper()).idle();
        // Processing the confirmation removes the entry.
        assertNull(MessageRetryManager.getRetryEntity(globalId));

        // a message the server never answers
        long lost = ChatManager.insertSingleMessage("13800000035", "lost", 4, BaseMessage.MESSAGE_TYPE_TEXT,
                BaseMessage.STATUS_PROGRESSING, System.currentTimeMillis(), true, "g-lost", null, true, 0);
        // The row is inserted directly and registered for retry by hand, without going through a
        // send.
        MessageRetryManager.addToResendList("g-lost", BaseMessage.MESSAGE_TYPE_TEXT, BaseMessage.CHAT_TYPE_SINGLE);
        // Advances the looper's clock ten minutes and runs the delayed tasks due in that span; the
        // retry timeout must fall inside it, after which the row is failed and its entry dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(BaseMessage.STATUS_SEND_FAILED, MessageDao.getMessage(lost, BaseMessage.CHAT_TYPE_SINGLE).getStatus());
        assertNull(MessageRetryManager.getRetryEntity("g-lost"));
    }

    @Test
    public void fileStillTransferringOnlineIsNotFailedByItsTimeout()
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow factory takes no type name, so the field is set by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // a picture whose stored status is 1: its transfer still runs
        ChatManager.insertSingleMessage("13800000037", "a.jpg", 2, BaseMessage.MESSAGE_TYPE_IMAGE, 1,
                System.currentTimeMillis(), true, "g-file", null, true, 0);
        MessageRetryEntity file = new MessageRetryEntity("g-file", BaseMessage.MESSAGE_TYPE_IMAGE,
                BaseMessage.CHAT_TYPE_SINGLE, 1);
        // With the network up and the row's stored status 1, the retry manager leaves the status
        // alone and answers false.
        assertFalse(MessageRetryManager.isNeedUpdateMessageStatus(file));
    }

    @Test
    public void receivedShortMessageIsAnnounced()
    {
        LocalBroadcasts incoming = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
        // Written to the inbox uri, which the fixture points at the provider's own store.
        SmsMessageInserter.insertSmsRecord(context.getContentResolver(), SmsUris.inboxUri, "13800000036", "see you",
                null, Long.valueOf(2000L), false, false, 0);
        // handleMessage is called directly, so it runs at once; the idle afterwards runs whatever
        // work it queued.
        Message arrived = MessagingApi.handler.obtainMessage(1, "13800000036");
        MessagingApi.handler.handleMessage(arrived);
        shadowOf(Looper.getMainLooper()).idle();

        BaseMessage message = (BaseMessage) incoming.last().getSerializableExtra("message");
        assertEquals("see you", message.getContent());
        assertEquals("13800000036", message.getContact().getNumber());
    }
}
