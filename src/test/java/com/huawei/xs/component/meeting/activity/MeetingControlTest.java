package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draritec.conference.domain.MessageBean;
import com.huawei.rcs.call.CallApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.biz.DataMeetingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 5, the control menu of the meeting screen: the chair locks the meeting; leaving the meeting
 * hangs up its call and closes the screen; the chats opens the message log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingControlTest
{
    private final MeetingMainFixture meeting = new MeetingMainFixture();

    @After
    public void stop()
    {
        meeting.stop();
    }

    private static void click(ACT_UCMeetingMain page, int id)
    {
        page.controlMenuFragment.getView().findViewById(id).performClick();
        MeetingMainFixture.idleRefresh();
    }

    @Test
    public void theChairLocksTheMeetingFromTheControlMenu()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        click(page, ResourceIds.rl_meeting_control);
        click(page, ResourceIds.btn_meeting_lock);

        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_lock_meeting_success_005_016),
                ShadowToast.getTextOfLatestToast());
        assertTrue(!page.lockPending);
    }

    @Test
    public void leavingTheMeetingHangsUpItsCallAndClosesTheScreen() throws InterruptedException
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        long callId = page.callSession.getCallId();

        click(page, ResourceIds.rl_hungup);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getWindow().findViewById(ResourceIds.btn_dialog_two).performClick();

        // the call is hung up on a worker thread; the screen closes a second later
        for (int i = 0; i < 200 && CallApi.getCallById(callId) != null; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(CallApi.getCallById(callId));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aChatOfTheDataConferenceShowsInTheMessageLog()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the data conference hands on a chat another participant sent to all
        MessageBean chat = new MessageBean();
        chat.setSenderName("+8613900000031");
        chat.setMessage("Slides are up");
        chat.setPublic(true);
        DataMeetingManager.getInstance().onReceiveChat(chat);
        MeetingMainFixture.idle();

        click(page, ResourceIds.rl_meeting_chats);
        ListView log = (ListView) page.messageLogFragment.getView().findViewById(ResourceIds.lv_messagelog);
        assertEquals(1, log.getAdapter().getCount());
        View row = log.getAdapter().getView(0, null, log);
        assertEquals("Slides are up", ((TextView) row.findViewById(ResourceIds.tvReceivedMeetingMessage)).getText().toString());
    }
}
