/*
 * Runs an operation on a participant that depends on its role, then closes the dialog. Role 1 goes
 * to the static hangupPart helper, and role 0 goes to the fragment's controlHelp.deletePart.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Dialog;
import android.view.View;

import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.meeting.biz.BIZ_AttendParticipantsControlHelp;

final class ParticipantOperationClickListener
    implements View.OnClickListener
{

    final MeetingParticipant participant;
    final FRA_UCMeetingParticipants participants;
    final Dialog dialog;

    ParticipantOperationClickListener(FRA_UCMeetingParticipants participants, MeetingParticipant participant, Dialog dialog)
    {
        this.participants = participants;
        this.participant = participant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        if(participant.getRole() == 1)
        {
            BIZ_AttendParticipantsControlHelp.hangupPart(participant);
            dialog.dismiss();
            return;
        }
        if(participant.getRole() == 0)
        {
            participants.controlHelp.deletePart(participant);
            dialog.dismiss();
            return;
        } else
        {
            // For any other role nothing is called and the dialog stays open.
            return;
        }
    }
}
