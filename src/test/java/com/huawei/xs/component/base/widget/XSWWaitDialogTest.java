/*
 * Checks that XSWWaitDialog keeps a timeout per request code: of two 30-second timeouts, the
 * stopped one stays quiet and the other, once the main looper's clock passes 30 seconds, reports
 * its code and closes the dialog.
 */
package com.huawei.xs.component.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.huawei.xs.component.base.service.TimeOutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSWWaitDialogTest {

    @Test
    public void expiredRequestClosesTheDialogAndAnsweredOneStaysQuiet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XSWWaitDialog dialog = new XSWWaitDialog(activity);
        final List<Integer> expired = new ArrayList<Integer>();
        dialog.setTimeOutListener(new TimeOutListener() {
            @Override
            public void onTimeOut(int code) {
                expired.add(code);
            }
        });
        dialog.setMessage(android.R.string.ok);
        // Both requests share the 30000 ms deadline and differ only in code, 7 and 8.
        dialog.setTimeout(30000, 7);
        dialog.setTimeout(30000, 8);
        dialog.show();
        assertTrue(dialog.isShowing());

        // Request 8 answers in time.
        dialog.stopTimeout(8);
        // 29 seconds is short of the deadline, so nothing may fire yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(expired.isEmpty());

        // Two more seconds bring the clock to 31, past 30: only code 7 is left to expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, expired.size());
        assertEquals(Integer.valueOf(7), expired.get(0));
        assertFalse(dialog.isShowing());
        // The message set from android.R.string.ok still reads "OK" after the dialog closes.
        assertEquals("OK", dialog.messageView.getText().toString());
    }
}
