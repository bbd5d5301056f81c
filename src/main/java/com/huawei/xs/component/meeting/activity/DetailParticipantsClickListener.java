/*
 * Handles taps on the participants item of the meeting detail screen in one of two modes, chosen
 * by fromTag. Outside "normallist" it moves the own attendee to the front of the attendee list and
 * opens a multi-contact picker. In "normallist" mode it opens a separate list activity with the
 * current attendees, or shows a toast when there are none.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.meeting.Attendee;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import java.io.Serializable;
import java.util.List;

final class DetailParticipantsClickListener implements View.OnClickListener
{
    final FRA_UCMeetingInfoDetail detail;

    DetailParticipantsClickListener(FRA_UCMeetingInfoDetail infoDetail)
    {
        detail = infoDetail;
    }

    @Override
    public final void onClick(View view)
    {
        // A null fromTag also takes the picker path; on this path attendees and selfAttendee must
        // be non-null.
        if (detail.fromTag == null || !detail.fromTag.equals("normallist"))
        {
            // drop an earlier copy of the own entry and put it first before picking contacts
            for (int i = detail.attendees.size() - 1; i >= 0; i--)
            {
                // Entries are matched by number. The scan runs from the end and stops at the first
                // hit, so only the last copy of the own number is removed and any earlier
                // duplicates stay.
                if (((Attendee)detail.attendees.get(i)).getNumber().equals(detail.selfAttendee.getNumber()))
                {
                    detail.attendees.remove(i);
                    break;
                }
            }
            // The list is changed in place, so the detail fragment keeps its reordered attendees
            // with the own entry at index 0.
            detail.attendees.add(0, detail.selfAttendee);
            List list = MeetingHelper.toContactInfos(detail.attendees);
            ContactLauncher.selectMultiEabContacts(detail, list, 1000);
            return;
        }
        // 从将要召开会议列表界面进到会议详情界面
        if (detail.attendees != null && detail.attendees.size() != 0)
        {
            Activity activity = detail.getActivity();
            List list = detail.attendees;
            Intent intent = new Intent();
            intent.setClass(activity, ACT_UCMeetingAttendsList.class);
            // The cast to Serializable throws at run time if the attendee list object is not
            // serializable.
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", (Serializable)list);
            activity.startActivity(intent);
        }
        else
            Toast.makeText(detail.getActivity(), detail.getString(ComponentResourceIds.str_mmeting_detail_no_participants), Toast.LENGTH_SHORT).show();
    }
}
