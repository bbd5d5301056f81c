/*
 * Checks SMS one-time-password handling under Robolectric. A hand-built SMS-DELIVER pdu carrying
 * UCS-2 text goes through OtpSmsHelper.parseOtp, which must return the first run of digits in the
 * text. OtpSmsReceiver, given an SMS intent without pdus, must broadcast a login status change
 * whose new_status and reason extras are checked. grant() runs before each test and gives it the
 * application with READ_PHONE_STATE granted.
 */
package com.huawei.rcs.login.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpSmsReceiverTest
{
    private Application app;

    @Before
    public void grant()
    {
        app = RuntimeEnvironment.getApplication();
        // Granted before every test so that any permission check on the SMS path finds the
        // permission held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** An SMS-DELIVER pdu from 1234 whose body is UCS-2 text. */
    static byte[] pdu(String text) throws Exception
    {
        // UTF-16BE writes two bytes per character and no byte-order mark, so the 32-character test
        // text becomes a 64-byte body.
        byte[] body = text.getBytes("UTF-16BE");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08,
                0x62, 0x21, 0x61, 0x00, 0x00, 0x00, 0x00};
        out.write(head);
        // The body length goes out as a single byte, so only bodies up to 255 bytes, about 127
        // characters, are described faithfully.
        out.write(body.length);
        out.write(body);
        return out.toByteArray();
    }

    @Test
    public void theFirstDigitsOfTheSmsAreTheOtp() throws Exception
    {
        Intent sms = new Intent("android.intent.action.DATA_SMS_RECEIVED");
        // The pdus extra is an Object array holding one raw pdu per message part; here there is a
        // single part.
        sms.putExtra("pdus", new Object[] {pdu("Your code is 483920, valid 5 min")});

        assertEquals("483920", OtpSmsHelper.parseOtp(app, sms));
    }

    @Test
    public void anSmsWithoutCodeReportsDisconnected()
    {
        LocalBroadcasts status = new LocalBroadcasts(app, "com.huawei.rcs.login.STATUS_CHANGED");

        // This intent carries no pdus extra, so there is no text to take a code from.
        new OtpSmsReceiver().onReceive(app, new Intent("android.intent.action.DATA_SMS_RECEIVED"));
        // Runs whatever the receiver queued on the main looper, so the status broadcast has
        // arrived before status.last() reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, status.last().getIntExtra("new_status", -1));
        assertEquals(6, status.last().getIntExtra("reason", -1));
        status.stop();
    }
}
