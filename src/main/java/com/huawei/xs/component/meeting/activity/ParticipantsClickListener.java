/*
 * Handles every click on the participants toolbar, routed by view id. The center area opens the
 * participant popup and the all-mic button calls muteOrUnMuteAll. The call-all and add-contact
 * buttons send action codes 110 and 118, and the hands button acts on the first participant.
 */
package com.huawei.xs.component.meeting.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.meeting.biz.MeetingSessionState;

import java.util.List;

final class ParticipantsClickListener
    implements View.OnClickListener
{

    final FRA_UCMeetingParticipants participants;

    ParticipantsClickListener(FRA_UCMeetingParticipants uCMeetingParticipants)
    {
        participants = uCMeetingParticipants;
    }

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        if(id == ResourceIds.ly_center)
        {
            // The arrow icon is switched before the popup opens, and the popup is anchored on
            // centerLayout.
            participants.pullDownImage.setImageResource(DrawableResourceIds.meeting_selector_012_pull_up);
            participants.showParticipantPopup(participants.centerLayout);
            return;
        }
        if(id == ResourceIds.btn_all_mic)
        {
            participants.controlHelp.muteOrUnMuteAll();
            return;
        }
        if(id == ResourceIds.btn_all_call)
        {
            participants.dispatchCallAction(110);
            // Code 110 is sent even when the contact list is null; in that case only an error is
            // logged and no one is called.
            List list = MeetingSessionState.getInstance().getContacts();
            if(list != null)
                participants.controlHelp.callAllMembers(list);
            else
                LogHelper.logError("FRA_UCMeetingParticipants", "part--->callAll list is null");
            return;
        }
        if(id == ResourceIds.btn_add_contact)
        {
            participants.dispatchCallAction(118);
            return;
        }
        // The hands action needs a non-empty participant list and uses only index 0; otherwise the
        // click is ignored, as are ids not listed here.
        if(id == ResourceIds.btn_hands_operation && participants.participants != null && participants.participants.size() > 0)
        {
            participants.controlHelp.handsOperation((MeetingParticipant)participants.participants.get(0));
            return;
        } else
        {
            return;
        }
    }
}
