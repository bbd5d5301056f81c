/*
 * Handles a tap on a conference notice row. A dismissed conference only shows a short toast.
 * Otherwise the holder's meetingTimer is replaced twice: first by a Meeting built from the
 * conference id and 5000L, which is logged out at once, then by a login without status report.
 * Finally the listener opens the meeting detail screen if some activity handles that action.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ActivityNavigator;

final class ConferenceDetailClickListener implements View.OnClickListener {

    final ConferenceNoticeViewHolder viewHolder;
    ConferenceDetailClickListener(ConferenceNoticeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    /**
     * On click.
     *
     * @param v
     *            The view.
     */
    @Override
    public final void onClick(View v) {
        if (viewHolder.conferenceItem.isDismissed()) {
            Toast toast = Toast.makeText(viewHolder.context, viewHolder.context.getResources().getString(
                    ComponentResourceIds.str_messaging_show_cannot_get_canceled_meeting_detail_005_003),
                    Toast.LENGTH_SHORT);
            toast.show();
        } else {
            viewHolder.meetingTimer = new Meeting(viewHolder.conferenceItem.getConferenceId(), 5000L);
            viewHolder.meetingTimer.logout();
            viewHolder.meetingTimer = MeetingBaseApi.loginWithoutStatusReport(viewHolder.conferenceItem.getConferenceId(),
                    viewHolder.conferenceItem.getPassword(), null);
            Context context = viewHolder.context;
            String conferenceId = viewHolder.conferenceItem.getConferenceId();
            String password = viewHolder.conferenceItem.getPassword();
            // The detail intent is started only when a handler exists, so without one the tap ends
            // after the login; subMeetingId is fixed at 0 and the password is sent as
            // transChairmanPwd.
            if (ActivityNavigator.hasActionHandler(context, ".component.contact.activity.ACTION_START_MEETING_DETAIL")) {
                Intent intent = new Intent();
                intent.setAction(".component.contact.activity.ACTION_START_MEETING_DETAIL");
                intent.putExtra("meetingId", conferenceId);
                intent.putExtra("subMeetingId", 0);
                intent.putExtra("transChairmanPwd", password);
                context.startActivity(intent);
            }
        }

    }
}
