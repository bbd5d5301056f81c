package com.huawei.xs.component.meeting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Job 5, the participant list of the meeting screen: the participants in the meeting, inviting a
 * contact picked from the contacts, muting a participant, removing an attendee not in the meeting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeetingParticipantsTest
{
    private final MeetingMainFixture meeting = new MeetingMainFixture();

    @After
    public void stop()
    {
        meeting.stop();
    }

    private static ListView rows(ACT_UCMeetingMain page)
    {
        return (ListView) page.participantsFragment.getView().findViewById(ResourceIds.lv_attent);
    }

    private static View row(ACT_UCMeetingMain page, int position)
    {
        ListView rows = rows(page);
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void theUserInTheMeetingIsListedInIt()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        page.toggleParticipantsFragment();
        MeetingMainFixture.idleRefresh();

        View me = row(page, 0);
        // the row of a participant in the meeting, not the row to call one back
        assertEquals(View.VISIBLE, me.findViewById(ResourceIds.ly_meeting).getVisibility());
        assertEquals(View.GONE, me.findViewById(ResourceIds.ly_unmeeting).getVisibility());
    }

    @Test
    public void aContactPickedToInviteJoinsTheMeetingAndTheChairCanRemoveHim()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting();
        page.toggleParticipantsFragment();
        MeetingMainFixture.idleRefresh();

        // the chair's add button opens the contact picker for meetings
        page.participantsFragment.getView().findViewById(ResourceIds.btn_add_contact).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        ComponentName picker = pick.resolveActivity(page.getPackageManager());
        assertEquals("com.huawei.xs.component.contact.activity.ACT_AddParticipantInMeeting", picker.getClassName());

        // picked as the picker hands a number typed with a name: the number, then the name
        MeetingInfo carol = new MeetingInfo(false);
        carol.setLocation("+8613900000031");
        carol.setOrganizer("Carol");
        ArrayList<MeetingInfo> picked = new ArrayList<MeetingInfo>();
        picked.add(carol);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", picked));
        MeetingMainFixture.idleRefresh();

        assertEquals(2, page.participantsFragment.participants.size());
        MeetingParticipant invited = (MeetingParticipant) page.participantsFragment.participants.get(1);
        assertEquals("+8613900000031", invited.getNumber());
        assertEquals("Carol", invited.getDisplayName());
        // only the chair (the scheduler) holds the chair's state; the invited participant is in the meeting
        assertEquals(1, ((MeetingParticipant) page.participantsFragment.participants.get(0)).getPartState());
        assertEquals(0, invited.getPartState());
        assertEquals(1, invited.getRole());
        // his row is that of a participant in the meeting, with the mic control to tap
        View him = row(page, 1);
        assertEquals(View.VISIBLE, him.findViewById(ResourceIds.ly_meeting).getVisibility());
        assertTrue(him.findViewById(ResourceIds.ima_meeting_mic).hasOnClickListeners());

        // a long press offers the chair to remove him: he is hung up and leaves the list
        ListView rows = rows(page);
        rows.getOnItemLongClickListener().onItemLongClick(rows, row(page, 1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.tv_delet_part).performClick();
        MeetingMainFixture.idleRefresh();
        assertEquals(1, page.participantsFragment.participants.size());
    }

    @Test
    public void theChairRemovesAnAttendeeNotInTheMeeting()
    {
        ACT_UCMeetingMain page = meeting.openScheduledMeeting(0, Arrays.asList(new Attendee[] {
            new Attendee("Dave", "+8613900000041", null, null, null, null, null, 0)}));
        page.toggleParticipantsFragment();
        MeetingMainFixture.idleRefresh();

        // the scheduled attendee who has not joined is listed offline, with the button to call him
        ListView rows = rows(page);
        View dave = row(page, 1);
        assertEquals(View.GONE, dave.findViewById(ResourceIds.ly_meeting).getVisibility());
        assertEquals(View.VISIBLE, dave.findViewById(ResourceIds.ly_unmeeting).getVisibility());

        // a long press offers the chair to delete him
        rows.getOnItemLongClickListener().onItemLongClick(rows, dave, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.tv_delet_part).performClick();
        MeetingMainFixture.idleRefresh();

        assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        // the meeting no longer lists him when the list is next fetched
        page.scheduleRefresh();
        MeetingMainFixture.idleRefresh();
        assertEquals(1, page.participantsFragment.participants.size());
    }
}
