/*
 * Builds ADA_UCMeetingAttend inside a plain activity, gives it participants made by
 * MeetingParticipants.of, and inflates each row with getView, passing no view to reuse. It checks
 * which layout groups are visible for each participant state, and clicks the result button of a
 * participant who is not in the meeting, then reads the toast that follows.
 */
package com.huawei.xs.component.meeting.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.rcs.meeting.MeetingParticipants;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The participant list's rule on participant states: one in the meeting gets the speaker controls,
 * one being called the calling row without the result button, one not in the meeting the call
 * button and the result button, which tells why the invitation failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticipantStatesTest
{
    @Test
    public void eachStateGetsItsRowAndAFailedInviteTellsWhy()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The FrameLayout only supplies layout parameters for inflation; it is never attached to
        // the activity.
        FrameLayout parent = new FrameLayout(activity);
        ADA_UCMeetingAttend adapter = new ADA_UCMeetingAttend(activity);
        // List positions 0, 1 and 2 hold the online, joining and offline participants, in that
        // order, with distinct ids and numbers.
        adapter.setAttendList(Arrays.asList(new MeetingParticipant[] {
            MeetingParticipants.of("100000", 1L, "+8613900000021", MeetingParticipant.MEETING_PART_STATE_ONLINE),
            MeetingParticipants.of("100000", 2L, "+8613900000022", MeetingParticipant.MEETING_PART_STATE_JOINING),
            MeetingParticipants.of("100000", 3L, "+8613900000023", MeetingParticipant.MEETING_PART_STATE_OFFLINE)}));

        View online = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, online.findViewById(ResourceIds.ly_meeting).getVisibility());
        assertEquals(View.GONE, online.findViewById(ResourceIds.ly_unmeeting).getVisibility());

        View joining = adapter.getView(1, null, parent);
        assertEquals(View.GONE, joining.findViewById(ResourceIds.ly_meeting).getVisibility());
        assertEquals(View.VISIBLE, joining.findViewById(ResourceIds.ly_unmeeting).getVisibility());
        // INVISIBLE, not GONE: the button is hidden but still takes its space in the row.
        assertEquals(View.INVISIBLE, joining.findViewById(ResourceIds.ima_meeting_uncall).getVisibility());

        View offline = adapter.getView(2, null, parent);
        assertEquals(View.GONE, offline.findViewById(ResourceIds.ly_meeting).getVisibility());
        View result = offline.findViewById(ResourceIds.ima_meeting_uncall);
        assertEquals(View.VISIBLE, result.getVisibility());
        // The click posts its toast, so the looper is drained before the toast is read.
        result.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(ComponentResourceIds.str_metting_call_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A null number must not stop getView from building the in-meeting row.
     */
    @Test
    public void aParticipantWithoutANumberIsListedInTheMeeting()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADA_UCMeetingAttend adapter = new ADA_UCMeetingAttend(activity);
        adapter.setAttendList(Arrays.asList(new MeetingParticipant[] {
            MeetingParticipants.of("100000", 1L, null, MeetingParticipant.MEETING_PART_STATE_ONLINE)}));

        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals(View.VISIBLE, row.findViewById(ResourceIds.ly_meeting).getVisibility());
    }
}
