/*
 * Handles two call broadcasts. For an invitation it decides about vibration. If more than one
 * session is counted, it cancels vibration. If two or more calls are listed and either of the
 * first two has video, it terminates the new session. Otherwise it starts a repeating vibration
 * when the stored settings allow it and the ringer is not silent. For a status change it cancels
 * vibration on status 4, and on status 0 it also writes a "target;direction;duration" call-log
 * record through MessagingApi.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.service.CallManager;

import java.util.List;

/**
 * Handles call invitation and call status broadcasts: vibration and call log
 */
public class CallNotifyRecevier extends BroadcastReceiver {
    private final String tag = "CallNotifyRecevier";
    private final String logType = "callLog";
    private Vibrator vibrator;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // The vibrator is fetched again on each broadcast rather than kept in a field from the
        // invitation.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Get the call session
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        // A broadcast without a session is ignored for both actions.
        if (null == session) {
            LogHelper.logDebug(tag,
                    "intent.getSerializableExtra(CallApi.PARAM_CALL_SESSION) = " + session);
            return;
        }
        if ("com.huawei.rcs.call.INVITATION" == intent.getAction()) {
            int callSize = CallManager.getSessionCount();
            // A count above 1 means the invitation arrives during another call, so vibration is
            // stopped instead of started.
            if (callSize > 1) {
                // 已经有通话再来来电，不震动
                if (vibrator != null) {
                    vibrator.cancel();
                }
            } else {
                // 语音成员条数大于1条并且其中有视频时，禁止来其它类型的呼叫
                List<CallSession> calllist = CallApi.getCallList();
                // Only the first two list entries are examined; a size above 1 guarantees that
                // both indices exist.
                if ((calllist.size() > 1)
                        && (calllist.get(0).isVideoAdded() || calllist.get(1).isVideoAdded())) {
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    // The incoming session is refused when the existing calls include video.
                    session.terminate();
                } else {
                    boolean isVibrate = false;
                    SharedPreferences preference = context.getSharedPreferences("setting_config",
                            Context.MODE_PRIVATE);
                    // The call-vibrate option only counts while the master notification switch is
                    // on. Both default to true, so with no saved preferences the phone vibrates.
                    if (preference.getBoolean("key_notifications", true)) {
                        // 判断是否启用了通知，联动选项
                        isVibrate = preference.getBoolean("key_notification_call_vibrate", true);
                    }
                    LogHelper.logDebug(tag, "isVibrate = " + isVibrate);
                    AudioManager audioMgr = (AudioManager) context
                            .getSystemService(Context.AUDIO_SERVICE);
                    int mode = audioMgr.getRingerMode();
                    // 1.来电时的振动处理
                    if ((vibrator != null) && (mode != AudioManager.RINGER_MODE_SILENT)) {
                        if (isVibrate) {
                            // The pattern waits 1000 ms, then vibrates 2000 ms. Repeat index 0
                            // loops from the start until cancel is called, for example by the
                            // status 4 or 0 branch below.
                            long[] pattern = { 1000, 2000 };
                            vibrator.vibrate(pattern, 0);
                        } else {
                            // 不振动
                            vibrator.cancel();
                        }
                    } else {
                        LogHelper.logDebug(tag, "vibrator is null.");
                    }
                }
            }
        } else if ("com.huawei.rcs.call.STATUS_CHANGED" == intent.getAction()) {
            // A missing extra defaults to 0, the idle case, which writes a log record.
            int newStatus = intent.getIntExtra("new_status", 0);
            switch (newStatus) {
            case 4:
                LogHelper.logDebug(tag, "CallSession.STATUS_CONNECTED.");
                if (vibrator != null) {
                    vibrator.cancel();
                }
                break;
            case 0:
                LogHelper.logDebug(tag, "CallSession.STATUS_IDLE.");
                if (vibrator != null) {
                    vibrator.cancel();
                }
                // 插入通话记录
                long time = session.getStartTimestamp();
                int duration = session.getDuration();
                int direction = session.getDirection();
                // 本地以及uri号码
                String number = session.getPeerAccount().getNumber();
                String uri = session.getPeerAccount().getUri();
                // The number is the default target. A non-empty URI without "tel:" replaces it,
                // while a "tel:" URI keeps the number. An empty result ends the case without
                // writing anything.
                String target = number;
                if(!TextUtils.isEmpty(uri)&&!uri.contains("tel:")){
                	target = uri;
                }
                if (TextUtils.isEmpty(target)) {
                    break;
                }
                // 名称
                String name = session.getPeerAccount().getName();
                LogHelper.logInfo(tag, "ACT_UCMain --- callLogReceiver  CallSessionType ="
                        + session.getCallType() + "  Duration time = " + duration + "  callNumber = "
                        + number + "  callUri = " + uri +
                        "  callName = " + name + "  callType = " + direction);
                // For example, target 100 with direction 3 and duration 0 gives "100;3;0".
                StringBuffer sb = new StringBuffer();
                sb.append(target).append(";").append(direction + "").append(";")
                        .append(duration + "");
                // The video record is written only while CallComponent.pushEnabled is true. The
                // flag is cleared afterwards, so a repeated idle broadcast does not write it
                // again.
                if (session.isVideoAdded() && CallComponent.pushEnabled) {
                    // 视频
                    MessagingApi.insertCustomMessage(context, target, logType, sb.toString(), true,
                            time);
                    CallComponent.pushEnabled = false;
                }
                // The voice record is written only for a session without video whose SIP peer info
                // 2 is empty; every other session only gets the log line.
                if(!session.isVideoAdded() && TextUtils.isEmpty(session.getSipPeerInfo(2))){
                	// A zero-length call with direction 3 or 6 is written with the flag false;
                	// every other voice call is written with true.
                	if(duration == 0 && (3 == direction || 6 == direction)){
                		MessagingApi.insertCustomMessage(context, target, logType, sb.toString(), false, time);
                	} else {
                		// 语音
                		MessagingApi.insertCustomMessage(context, target, logType, sb.toString(), true,
                				time);
                	}
                }else{
                	LogHelper.logInfo(tag, "callLogReceiver --- callSession.isConf() == true; return;");
                }
                break;
            default:
                break;
            }
        }
    }
}
