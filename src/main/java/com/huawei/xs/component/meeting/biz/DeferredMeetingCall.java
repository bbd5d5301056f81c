package com.huawei.xs.component.meeting.biz;

/**
 * Posted runnable that calls perforRestrain on the owner before joining the stored meeting
 * id, so that step always precedes the join.
 */
final class DeferredMeetingCall implements Runnable {
    final DataMeetingManager owner;
    final String meetingId;

    DeferredMeetingCall(DataMeetingManager owner, String meetingId) {
        this.owner = owner;
        this.meetingId = meetingId;
    }

    @Override
    public final void run() {
        DataMeetingManager.perforRestrain(this.owner);
        this.owner.joinMeeting(this.meetingId);
    }
}
