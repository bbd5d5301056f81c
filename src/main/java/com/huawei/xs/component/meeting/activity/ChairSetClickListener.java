/*
 * Hands the chair right to the participant chosen in a dialog. It logs that participant's number
 * twice, calls transferChairRight on it, then closes the dialog.
 */
package com.huawei.xs.component.meeting.activity;

import android.app.Dialog;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;

final class ChairSetClickListener
    implements View.OnClickListener
{

    final MeetingParticipant participant;
    final FRA_UCMeetingParticipants participants;
    final Dialog dialog;

    ChairSetClickListener(FRA_UCMeetingParticipants participants, MeetingParticipant participant, Dialog dialog)
    {
        this.participants = participants;
        this.participant = participant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // The number is logged at debug level under the participants tag, then again at error
        // level under the tag "parthelp".
        LogHelper.logDebug("FRA_UCMeetingParticipants", (new StringBuilder("part--->setChair--man-->name=")).append(participant.getNumber()).toString());
        LogHelper.logError("parthelp", (new StringBuilder("part--->translatePart--part name==")).append(participant.getNumber()).toString());
        // The dialog is closed only after the transfer call, so it stays open if that call throws.
        participant.transferChairRight();
        dialog.dismiss();
    }
}
