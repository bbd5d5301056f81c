/*
 * Callbacks for a numeric menu action code, a selected meeting participant, and a submit.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.rcs.meeting.MeetingParticipant;

public interface ParticipantActionListener
{
    void onMenuAction(int actionCode);

    void onParticipantSelected(MeetingParticipant meetingparticipant);

    void onSubmit();
}
