/*
 * Fills the call log through CallLogManager with records that differ only in number, call type and
 * time. It reads the records back with CallLogQuery, hands the result to a CallLogAdapter, and
 * checks the row count and the name text of each row, which nameOfRow inflates through getView.
 */
package com.huawei.xs.component.call.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.rcs.call.CallLogManager;
import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The dial tab's call log rows: the rows of one number in one direction fold into one line, and
 * the line counts the audio and the video calls of that direction together.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallLogAdapterTest
{
    /**
     * One number receives three incoming calls; the other makes a single outgoing call.
     */
    private static final String ANN = "+8613900000001";
    private static final String BOB = "+8613900000002";

    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
    }

    @After
    public void stop()
    {
        CallTestFixture.stop();
    }

    /**
     * Only number, type and time vary between records; the time decides the order in which the
     * rows come back.
     */
    private static void log(String number, int type, long time)
    {
        CallLogManager.getInstance().insertRichCallLogRecord(number, "", "sip:" + number + "@ims", type, 10, time,
                null, null);
    }

    private String nameOfRow(CallLogAdapter adapter, int position)
    {
        // A null convertView makes the adapter inflate a fresh row, and the FrameLayout gives it a
        // parent to inflate against.
        View row = adapter.getView(position, null, new FrameLayout(app));
        return ((TextView) row.findViewById(ResourceIds.dial_contact_name)).getText().toString();
    }

    @Test
    public void audioAndVideoCallsOfOneDirectionAreCountedOnOneLine()
    {
        // Trace: ANN has audio, video and audio incoming calls at 1000, 2000 and 3000, and BOB has
        // an outgoing call at 4000. That yields two lines: BOB's at 4000 first, then ANN's with 2
        // audio plus 1 video, giving 3.
        log(ANN, CallSession.TYPE_AUDIO_INCOMING, 1000L);
        log(ANN, CallSession.TYPE_VIDEO_INCOMING, 2000L);
        log(ANN, CallSession.TYPE_AUDIO_INCOMING, 3000L);
        log(BOB, CallSession.TYPE_AUDIO_OUTGOING, 4000L);

        List logs = CallLogQuery.getContactCallLogs(0, 0);
        // The query result is handed to the adapter unchanged.
        CallLogAdapter adapter = new CallLogAdapter(app, logs);
        assertEquals(2, adapter.getCount());

        // newest first: Bob's single call shows no count, Ann's three incoming calls show (3)
        assertFalse(nameOfRow(adapter, 0).contains("("));
        // The row text is passed as the message, so a failure shows what the row held.
        assertTrue(nameOfRow(adapter, 1), nameOfRow(adapter, 1).endsWith("(3)"));
    }
}
