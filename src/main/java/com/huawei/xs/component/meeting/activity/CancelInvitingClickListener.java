/*
 * Handles a click in a participant dialog: it logs the request, asks the given participant to
 * cancel its pending invitation, then closes the dialog.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Dialog;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;

final class CancelInvitingClickListener
    implements View.OnClickListener
{

    final MeetingParticipant participant;
    final FRA_UCMeetingParticipants participants;
    final Dialog dialog;

    CancelInvitingClickListener(FRA_UCMeetingParticipants participants, MeetingParticipant participant, Dialog dialog)
    {
        this.participants = participants;
        this.participant = participant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        LogHelper.logInfo("FRA_UCMeetingParticipants", "----->part.cancelInvitingParticipant(0)");
        // The value 0L goes to the participant API as is; the dialog is closed only after this
        // call returns, so an exception here leaves it open.
        participant.cancelInviting(0L);
        dialog.dismiss();
    }
}
