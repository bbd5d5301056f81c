/*
 * Static helpers that open meeting screens from the given context. The first three start a named
 * activity class directly. The last two send the ACTION_MEETING_MAIN action with a MeetingCallInfo
 * under intent_param_call_entity, and optionally a CallSession under call_session, so whichever
 * activity is registered for that action receives them. No intent flags are added.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.meeting.activity.ACT_UCMeetingAttendMeeting;
import com.huawei.xs.component.meeting.activity.ACT_UCMeetingMain;
import com.huawei.xs.component.meeting.activity.ACT_UCMeetingScheduleMeeting;

public final class MeetingNavigator {
    public static void openAttendMeeting(Context context) {
        Intent localIntent = new Intent();
        localIntent.setClass(context, ACT_UCMeetingAttendMeeting.class);
        context.startActivity(localIntent);
    }

    public static void openScheduleMeeting(Context context) {
        Intent localIntent = new Intent();
        localIntent.setClass(context, ACT_UCMeetingScheduleMeeting.class);
        context.startActivity(localIntent);
    }

    /**
     * Unlike openMeetingMainWithEntity, this targets ACT_UCMeetingMain explicitly and sends no
     * extras.
     */
    public static void openMeetingMain(Context context) {
        context.startActivity(new Intent(context, ACT_UCMeetingMain.class));
    }

    public static void openMeetingMainWithSession(Context context,
            MeetingCallInfo callInfo, CallSession session) {
        Intent mainPageIntent = new Intent();
        mainPageIntent
                .setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
        mainPageIntent.putExtra(
                "intent_param_call_entity", callInfo);
        mainPageIntent.putExtra("call_session", session);
        context.startActivity(mainPageIntent);
    }

    public static void openMeetingMainWithEntity(Context context,
            MeetingCallInfo callInfo) {
        Intent mainPageIntent = new Intent();
        mainPageIntent
                .setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
        mainPageIntent.putExtra(
                "intent_param_call_entity", callInfo);
        context.startActivity(mainPageIntent);
    }
}
