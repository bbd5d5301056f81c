package com.huawei.rcs.meeting;

/** Participants as the meeting events build them, for the meeting screens' tests. */
public final class MeetingParticipants
{
    private MeetingParticipants()
    {
    }

    /** state: the participant's connection state, which the events read from field 205. */
    public static MeetingParticipant of(String meetingId, long id, String number, int state)
    {
        return new MeetingParticipant(meetingId, id, 0L, number, number, 0, state, 0, 0, 0, 0L, false, false,
                false, false, false, false, false, false, null, null, null, false, 0, 0);
    }
}
