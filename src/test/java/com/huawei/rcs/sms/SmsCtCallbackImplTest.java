/*
 * Drives SmsCtCallbackImpl the way the native side does: an incoming-message callback, then a
 * status callback for the same message id, checking the local broadcast each one sends. The
 * incoming broadcast carries a serialized SmsMessage2 under "message"; the status broadcast
 * carries the message id and the status code unchanged. The main looper is idled after each
 * callback so its broadcast arrives before last() is read.
 */
package com.huawei.rcs.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.message.SmsMessage2;
import com.huawei.sci.SciImCb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsCtCallbackImplTest
{
    @Test
    public void networkSmsAndItsStatusReachTheApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        SmsCtCallbackImpl callback = new SmsCtCallbackImpl(app);
        LocalBroadcasts events = new LocalBroadcasts(app, "com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING",
                "com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED");

        SciImCb.SmsCtRecvMsg received = new SciImCb.SmsCtRecvMsg();
        received.pcSmsMsg = "see you at 6";
        // The arguments are message id, display name, sender SIP URI, plain number and the message
        // body. The contact on the broadcast message takes the plain number, not the URI.
        callback.sciImSmsCtCbRecvMsg("msg-1", "Ivy", "sip:+447700900123@example.test", "+447700900123", received);
        shadowOf(Looper.getMainLooper()).idle();

        SmsMessage2 sms = (SmsMessage2) events.last().getSerializableExtra("message");
        assertEquals("+447700900123", sms.getContact().getNumber());

        // The status update needs only the message id from the receive call; code 3 comes back as
        // given.
        callback.sciImSmsCtCbMsgStatus("msg-1", 3);
        shadowOf(Looper.getMainLooper()).idle();

        Intent status = events.last();
        assertEquals("msg-1", status.getStringExtra("global_message_id"));
        assertEquals(3, status.getIntExtra("status_code", -1));
        events.stop();
    }
}
