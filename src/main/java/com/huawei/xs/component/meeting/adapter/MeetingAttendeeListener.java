package com.huawei.xs.component.meeting.adapter;

import com.huawei.rcs.meeting.MeetingParticipant;

/**
 * 会议与会人变化的监听
 *
 */
public interface MeetingAttendeeListener {

    //与会人员状态变化
    void onAttendeeStateChange(MeetingParticipant attendee);

    //与会人信息更新
    void onAttendeeUpdate(MeetingParticipant attendee);

    // 与会人加入
    void onAttendeeJoin(MeetingParticipant attendee);

    // 与会人离开
    void onAttendeeLeave(MeetingParticipant attendee);
}
