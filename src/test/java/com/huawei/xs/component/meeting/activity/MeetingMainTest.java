package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSWMeetingBaseDialog;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Job 5: the meeting screen, opened as the join screen opens it, fetches a temporary password and
 * joins the meeting's audio by calling its access number; the conference answers the client's
 * capability INFO with the meeting, and the screen logs in to it with the token it carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingMainTest
{
    private final MeetingMainFixture meeting = new MeetingMainFixture();

    @After
    public void stop()
    {
        meeting.stop();
    }

    @Test
    public void joinsTheMeetingAudioByItsAccessNumber()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the temporary password is fetched, then the meeting's access number is called and answers
        CallSession call = CallApi.getCallById(page.callSession.getCallId());
        assertEquals(page.meetingInfo.accessNum, call.getPeerAccount().getNumber());
        assertEquals(CallSession.STATUS_CONNECTED, call.getSessionType());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingControlMenu").isAdded());
    }

    @Test
    public void theConferenceInfoLogsTheSchedulerInToTheMeetingAsItsChair()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the INFO names the meeting and the user's role: its scheduler logs in to it as its chair
        assertNotNull(page.currentMeeting);
        assertEquals(page.meetingInfo.meetingId, page.currentMeeting.getMeetingId());
        assertTrue(MeetingSessionState.getInstance().isActive());
        assertTrue(page.loginFinished);
    }

    @Test
    public void aMeetingWithDataJoinsItsDataConferenceOnceLoggedIn() throws Exception
    {
        // a voice meeting with data: the meeting server serves its data conference on this machine
        ACT_UCMeetingMain page = meeting.openScheduledMeeting(4);

        // the data conference is joined on a worker thread; its answer comes back on the main one
        for (int i = 0; i < 500 && !page.dataInitialized; i++)
        {
            Thread.sleep(10);
            MeetingMainFixture.idle();
        }
        MeetingMainFixture.idle();
        assertTrue(page.dataInitialized);
        assertTrue(page.dataFragment.isAdded());

        // a page turn of a shared document waits in a dialog the user can cancel, which closes the wait
        page.dataFragment.showWaitDialog(true);
        MeetingMainFixture.idle();
        XSWMeetingBaseDialog wait = page.dataFragment.waitDialog;
        assertTrue(wait.isShowing());
        assertEquals(page.getString(ComponentResourceIds.str_publicity_wating01), wait.messageView.getText().toString());
        wait.cancel();
        MeetingMainFixture.idle();
        assertFalse(wait.isShowing());
    }

    @Test
    public void anAudioMeetingShowsTheAudioViewAndAVideoMeetingTheVideoView()
    {
        ACT_UCMeetingMain audio = meeting.openScheduledMeeting(0);
        assertTrue(audio.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingAudio").isAdded());
        assertNull(audio.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingVideo"));
        meeting.stop();

        ACT_UCMeetingMain video = meeting.openScheduledMeeting(1);
        // the access number is called with video
        assertEquals(1, CallApi.getCallById(video.callSession.getCallId()).getCallType());
        assertTrue(video.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingVideo").isAdded());
        assertNull(video.getSupportFragmentManager().findFragmentByTag("FRA_UCMeetingAudio"));
    }
}
