package com.huawei.xs.component.base.itf.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

/**
 * 组件提供类 Launcher 使用帮助类
 * 
 */
public final class MeetingLauncher {

    /**
     * 启动会议
     * 
     * @param context the Context this is called from
     * @param mediaType media type
     * @param subject meeting subject
     * @param attendeeList attendee list
     */
    public static void startMeeting(Context context, int mediaType, String subject,
            List attendeeList) {
        // Nothing happens when no activity handles the entrance action; the caller gets no signal
        // that the meeting did not start.
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");

            Bundle b = new Bundle();
            b.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
            b.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_SUBJECT", subject);
            // The list must be Serializable at runtime (ArrayList is), or this cast throws
            // ClassCastException; null passes through.
            b.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_ATTENDEE_LIST", (Serializable) attendeeList);
            // Invoke type is always 0 from this launcher.
            b.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 0);
            intent.putExtras(b);

            context.startActivity(intent);
        }
    }

    /**
     * 启动会议
     * 
     * @param context the Context this is called from
     * @param mediaType media type
     * @param subject meeting subject
     * @param attendeeList attendee list
     * @param meetingLengthMinutes meeting length time
     */
    public static void startTimedMeeting(Context context, int mediaType, String subject,
            List attendeeList, long meetingLengthMinutes) {
        // Same extras as startMeeting, plus the meeting length in minutes under its own key.
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");

            Bundle b = new Bundle();
            b.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
            b.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_SUBJECT", subject);
            b.putSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_ATTENDEE_LIST", (Serializable) attendeeList);
            b.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 0);
            b.putLong("com.huawei.xs.component.base.itf.meeting.EXTRAS_LENGTH_MINUTES", meetingLengthMinutes);
            intent.putExtras(b);

            context.startActivity(intent);
        }
    }

    /**
     * 启动会议列表界面
     * 
     * @param from the Activity which this is called from
     */
    public static void showMeetingMain(Activity from) {
        if (ActivityNavigator.hasActionHandler(from, "com.huawei.xs.component.meeting.ACTION_MEETING_MAIN")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
            // SINGLE_TOP reuses an existing list screen already on top instead of stacking a
            // second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            from.startActivity(intent);
        }
    }
}
