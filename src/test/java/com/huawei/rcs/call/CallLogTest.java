/*
 * Checks the call-log queries. Rows are written through CallLogManager or by feeding call-end and
 * missed-call events, then read back with CallLogQuery. Each test resets the call layer and
 * switches off the system call log before writing. The list query folds rows per number and
 * direction, newest first. The detail query returns one number's rows and clears their new flag.
 */
package com.huawei.rcs.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.call.provider.RcsCallLogProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The call log kept in the RCS call log provider ("UseSysCallLog" set to "no"), with rich call
 * types in the rich address book provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallLogTest
{
    private static final String ANN = "+8613900000001";
    private static final String BOB = "+8613900000002";

    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallFixture.start(app);
        // Set before any row is written, so rows go to the provider that newRows queries.
        CallApi.setCustomCfg("UseSysCallLog", "no");
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void log(String number, int type, int duration, long time)
    {
        CallLogManager.getInstance().insertRichCallLogRecord(number, "", "sip:" + number + "@ims", type, duration, time,
                null, null);
    }

    /**
     * Counts the number's rows whose new column is still 1, then closes the cursor.
     */
    private int newRows(String number)
    {
        Cursor cursor = app.getContentResolver().query(RcsCallLogProvider.CONTENT_URI, null, "number = ? AND new = 1",
                new String[] {number}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void listFoldsRowsOfANumberByDirectionNewestFirst()
    {
        log(ANN, CallSession.TYPE_AUDIO_OUTGOING, 30, 1000L);
        log(ANN, CallSession.TYPE_AUDIO_OUTGOING, 40, 2000L);
        log(ANN, CallSession.TYPE_AUDIO_MISSING, 0, 3000L);
        log(BOB, CallSession.TYPE_VIDEO_INCOMING, 60, 4000L);

        // Four rows fold into three entries ordered by time descending: Bob at 4000, Ann's missed
        // row at 3000, and Ann's two outgoing rows as one entry. That entry has result 2 and the
        // newer time, 2000.
        List all = CallLogQuery.getContactCallLogs(0, 0);
        assertEquals(3, all.size());
        CallRecord bob = (CallRecord) all.get(0);
        assertEquals(BOB, bob.getAddress().getNumber());
        // the video type comes back from the rich address book
        assertEquals(CallSession.TYPE_VIDEO_INCOMING, bob.getStatus());
        assertEquals(1, bob.getReason());
        CallRecord annMissed = (CallRecord) all.get(1);
        assertEquals(CallSession.TYPE_AUDIO_MISSING, annMissed.getStatus());
        assertEquals(3000L, annMissed.getTime());
        CallRecord annOut = (CallRecord) all.get(2);
        assertEquals(CallSession.TYPE_AUDIO_OUTGOING, annOut.getStatus());
        assertEquals(2, annOut.getResult());
        assertEquals(2000L, annOut.getTime());

        // Filtering by TYPE_AUDIO_MISSING keeps only Ann's missed entry. The second argument is 0
        // in every call here.
        List missed = CallLogQuery.getContactCallLogs(CallSession.TYPE_AUDIO_MISSING, 0);
        assertEquals(1, missed.size());
        assertEquals(ANN, ((CallRecord) missed.get(0)).getAddress().getNumber());
    }

    @Test
    public void detailsOfANumberCarryTheDurationAndMarkItsRowsRead()
    {
        log(ANN, CallSession.TYPE_AUDIO_OUTGOING, 30, 1000L);
        log(ANN, CallSession.TYPE_AUDIO_INCOMING, 45, 2000L);
        log(BOB, CallSession.TYPE_AUDIO_MISSING, 0, 3000L);

        // Details come newest first. getNumber carries the duration as text, "45", and
        // getTimeMillis carries the time as text, "2000".
        List details = CallLogQuery.getCallLogNumbers(ANN);
        assertEquals(2, details.size());
        CallHistoryEntry newest = (CallHistoryEntry) details.get(0);
        assertEquals(CallSession.TYPE_AUDIO_INCOMING, newest.getCallType());
        assertEquals("45", newest.getNumber());
        assertEquals("2000", newest.getTimeMillis());
        // Reading Ann's details marks only her rows read. Bob's missed row stays new until
        // clearMissedCallLogs.
        assertEquals(0, newRows(ANN));
        assertEquals(1, newRows(BOB));

        CallLogQuery.clearMissedCallLogs();
        assertEquals(0, newRows(BOB));
    }

    @Test
    public void endedCallsAreLoggedAsMissedOrAnswered()
    {
        CallCallback stack = new CallCallback();
        // Call 11 rings and ends without talking, while call 12 talks before ending. The ids tie
        // each callback to its call, and rows appear only after the idle below.
        stack.sciCallCbIncoming(11L, false, false, true, "Ann", null, ANN, null, null);
        stack.sciCallCbTermed(11L, 0, 0, 487, 0, null, null);
        stack.sciCallCbIncoming(12L, false, false, true, "Bob", null, BOB, null, null);
        stack.sciCallCbTalking(12L, false, null);
        stack.sciCallCbTermed(12L, 0, 0, 200, 16, null, null);
        idle();

        List all = CallLogQuery.getContactCallLogs(0, 0);
        assertEquals(2, all.size());
        for (Object item : all)
        {
            CallRecord entry = (CallRecord) item;
            // The order of the two entries is not assumed; each is checked by its number.
            int expected = ANN.equals(entry.getAddress().getNumber()) ? CallSession.TYPE_AUDIO_MISSING
                    : CallSession.TYPE_AUDIO_INCOMING;
            assertEquals(expected, entry.getStatus());
        }
    }

    @Test
    public void missedCallNoticeIsLoggedAndForwarded()
    {
        LocalBroadcasts events = new LocalBroadcasts(app, "com.huawei.rcs.call.MISS_CALL");
        // The notice arrives as a system broadcast. It must add a missed row with the same time,
        // 5000, and be forwarded as a local MISS_CALL broadcast with the same caller.
        Intent notice = new Intent("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED");
        notice.putExtra("caller", BOB);
        notice.putExtra("timesec", 5000L);
        app.sendBroadcast(notice);
        idle();

        List missed = CallLogQuery.getContactCallLogs(CallSession.TYPE_AUDIO_MISSING, 0);
        assertEquals(1, missed.size());
        assertEquals(5000L, ((CallRecord) missed.get(0)).getTime());
        assertEquals(BOB, events.last().getStringExtra("caller"));
        events.stop();
    }
}
