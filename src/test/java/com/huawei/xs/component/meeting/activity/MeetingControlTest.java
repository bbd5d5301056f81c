package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * Job 5, the control menu of the meeting screen: the chair locks the meeting; leaving the meeting
 * hangs up its call and closes the screen; the chats opens the message log; the mic button's art
 * tells whether the mic is off.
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
        // the conference reports itself locked: a second tap unlocks it
        assertTrue(page.currentMeeting.isLocked());
        click(page, ResourceIds.btn_meeting_lock);
        assertEquals(page.getString(ComponentResourceIds.str_meeting_show_unlock_meeting_success_005_017),
                ShadowToast.getTextOfLatestToast());
        assertFalse(page.currentMeeting.isLocked());
    }

    @Test
    public void theMicButtonsArtTellsWhetherTheMicIsOff()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        click(page, ResourceIds.rl_local_operation);
        ImageView mic = (ImageView) page.controlMenuFragment.getView().findViewById(ResourceIds.btn_local_mic);
        int on = ((GradientDrawable) mic.getDrawable().getCurrent()).getColor().getDefaultColor();

        click(page, ResourceIds.btn_local_mic);

        assertTrue(mic.isSelected());
        assertNotEquals(on, ((GradientDrawable) mic.getDrawable().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void theAudioPanelShowsTheMeetingItsConvenerAndItsTimeLeft()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();

        // the conference's state, reported once logged in, fills the panel's placeholders
        View panel = page.audioFragment.getView();
        assertEquals("Standup", ((TextView) panel.findViewById(ResourceIds.tv_audio_meeting_name)).getText().toString());
        String who = ((TextView) panel.findViewById(ResourceIds.tv_audio_meeting_who)).getText().toString();
        assertTrue(who, who.startsWith(page.getString(ComponentResourceIds.str_meeting_convene) + " ")
                && who.length() > page.getString(ComponentResourceIds.str_meeting_convene).length() + 1);
        // an hour long, under way since a minute ago (the screen counts it down in ms, by 10 s)
        assertTrue(String.valueOf(page.remainingSeconds),
                page.remainingSeconds > 3400000L && page.remainingSeconds <= 3540000L);
    }

    @Test
    public void endingTheMeetingEndsItsCall() throws InterruptedException
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        long callId = page.callSession.getCallId();
        // a call in to another meeting on the same access number
        long otherId = com.huawei.rcs.call.MeetingApi.callAudioConf(page.meetingInfo.accessNum, "100", "1").getCallId();
        MeetingMainFixture.idle();

        click(page, ResourceIds.rl_meeting_control);
        click(page, ResourceIds.btn_meeting_end);
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ResourceIds.btn_dialog_two).performClick();
        MeetingMainFixture.idleRefresh();

        // the meeting server ends the conference's calls, not the other meeting's
        assertNull(CallApi.getCallById(callId));
        assertNotNull(CallApi.getCallById(otherId));
    }

    @Test
    public void muteAllMutesTheMeetingWhichGoesOnThenUnmutesIt()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        long callId = page.callSession.getCallId();
        page.toggleParticipantsFragment();
        MeetingMainFixture.idleRefresh();

        page.participantsFragment.getView().findViewById(ResourceIds.btn_all_mic).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ResourceIds.btn_dialog_two).performClick();
        MeetingMainFixture.idleRefresh();

        assertTrue(page.currentMeeting.isMuted());
        assertNotNull(CallApi.getCallById(callId));
        assertFalse(page.isFinishing());

        // the button now unmutes all
        page.participantsFragment.getView().findViewById(ResourceIds.btn_all_mic).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ResourceIds.btn_dialog_two).performClick();
        MeetingMainFixture.idleRefresh();
        assertFalse(page.currentMeeting.isMuted());
        assertNotNull(CallApi.getCallById(callId));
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
        // stamped in GMT when it arrived, as the conference callback does
        chat.setDate("2024-05-01 08:30:00 GMT");
        DataMeetingManager.getInstance().onReceiveChat(chat);
        MeetingMainFixture.idle();

        click(page, ResourceIds.rl_meeting_chats);
        ListView log = (ListView) page.messageLogFragment.getView().findViewById(ResourceIds.lv_messagelog);
        assertEquals(1, log.getAdapter().getCount());
        View row = log.getAdapter().getView(0, null, log);
        assertEquals("Slides are up", ((TextView) row.findViewById(ResourceIds.tvReceivedMeetingMessage)).getText().toString());
        // the row shows that time in local time, not the time it was drawn
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(1714552200000L)),
                ((TextView) row.findViewById(ResourceIds.tvSendTime)).getText().toString());
    }
}
