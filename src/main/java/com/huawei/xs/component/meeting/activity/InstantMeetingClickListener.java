/*
 * Starts a timed meeting from the meeting on the detail screen, reusing its volume and start time
 * and a default subject built from the local account number. With participants, attendees whose
 * address contains the last logged-in user id are left out and the rest are passed on. Without
 * participants, the attendee list passed is null. Nothing happens while meetingInfo is null.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.itf.meeting.MeetingLauncher;
import com.huawei.xs.component.meeting.api.MeetingApi;

import java.util.ArrayList;
import java.util.Iterator;

final class InstantMeetingClickListener
  implements View.OnClickListener
{
	final ACT_UCMeetingDetail detail;

	InstantMeetingClickListener(ACT_UCMeetingDetail meetingDetail)
	{
		detail = meetingDetail;
	}

	@Override
	public final void onClick(View view)
	{
		String subject;
		if (detail.meetingInfo != null)
		{
			if ((detail.meetingInfo).getParticipants() != null)
			{
				LogHelper.logDebug(detail.tag, "instanceBtn-------meetingInfo.getVolume() = " + detail.meetingInfo.getVolume() + ", meetingInfo.getName() = " + detail.meetingInfo.getName() + ", size = " + detail.meetingInfo.getParticipants().size());				
				ArrayList attendees = new ArrayList();
				Iterator iterator = detail.meetingInfo.getParticipants().iterator();
				while (iterator.hasNext()) {
					Attendee attendee = (Attendee)iterator.next();
					// Matching is by substring, and the status change below is made on the same
					// Attendee objects held by meetingInfo. Example: participants A (status 1),
					// the user and B (status 2) give the list A (status 0), B (status 2).
					if (!attendee.getAddress().contains(LoginApi.getLastUserId())) {
						if (attendee.getStatus() == 1) {
							attendee.setStatus(0);
						}
						attendees.add(attendee);
					}
				}
				String format = detail.activity.getString(ComponentResourceIds.str_meeting_item_meeting_instant_default_subject_003_017);
				MeetingApi.getInstance();
				SessionInfo.getInstance();
				// The subject is the default-subject resource formatted with the local account
				// number as its only argument.
				subject = String.format(format, new Object[] { MeetingApi.getLocalAccountNumber() });
				// The start time is also stored on the detail screen as timeValue.
				detail.timeValue = detail.meetingInfo.getStartTime();
				MeetingLauncher.startTimedMeeting(detail.activity, detail.meetingInfo.getVolume(), subject, attendees, detail.timeValue);
			} 
			else if (detail.meetingInfo.getParticipants() == null)
			{
		        String format = detail.activity.getString(ComponentResourceIds.str_meeting_item_meeting_instant_default_subject_003_017);
		        MeetingApi.getInstance();
		        SessionInfo.getInstance();
		        subject = String.format(format, new Object[] { MeetingApi.getLocalAccountNumber() });
		        detail.timeValue = detail.meetingInfo.getStartTime();
		        MeetingLauncher.startTimedMeeting(detail.activity, detail.meetingInfo.getVolume(), subject, null, detail.timeValue);
			}
		}
	}
}
