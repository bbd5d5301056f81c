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

    ParticipantOperationClickListener(FRA_UCMeetingParticipants fra_ucmeeting_participants, MeetingParticipant meetingparticipant, Dialog dialog1)
    {
        participants = fra_ucmeeting_participants;
        participant = meetingparticipant;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        // Role 1 is hung up through the static helper and role 0 is deleted through the fragment's
        // helper. Any other role does nothing and leaves the dialog open.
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
            return;
        }
    }
}
