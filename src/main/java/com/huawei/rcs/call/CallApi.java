/*
 * Static facade for calls: public methods that act on a call log the request through
 * SciLog.logApi, then delegate either to CallApi2 for sessions, renderers, camera, speaker and
 * call-log switches, or straight to SciCall and SciCfg for engine settings. initialize prepares
 * CallApi2 and then ConferenceApi, only on its first call. Settings arrive by two routes:
 * setCustomCfg keyed by name, and setConfig keyed by numeric major and minor types. Both return
 * integer status codes, with 0 for settings handled through CallApi2 and 1 for rejected input.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.huawei.sci.SciCall;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

import java.util.List;

public class CallApi {
    private static String logTag = "CallApi";
    /**
     * Set once both init calls have returned and never cleared, so later initialize calls, even
     * with a different Context, do nothing.
     */
    private static boolean initialized = false;
    /**
     * Returned as is by getCallCondition; starts out null.
     */
    private static CallCondition callCondition = null;
    
    public static void initialize(Context context) {
 
        if (!initialized) {
            CallApi2.init(context);
            ConferenceApi.init(context);
            initialized = true;
        }
    }
 
    public static CallSession initiateAudioCall(String callNumber) {
        SciLog.logApi(logTag, "initiateAudioCall number: " + callNumber);
        return CallApi2.initiateAudioCall(callNumber);
    }
 
    public static CallSession initiateVideoCall(String callNumber) {
        SciLog.logApi(logTag, "initiateVideoCall number: " + callNumber);
        return CallApi2.initiateVideoCall(callNumber);
    }
 
    public static CallSession initiateSsopCall(int iSsopType, String strForwardNumber) {
        SciLog.logApi(logTag, "initiateSsopCall ssopType: " + iSsopType + " forwardNumber" + strForwardNumber);
        return CallApi2.initiateSsopCall(iSsopType, strForwardNumber);
    }
 
    public static SurfaceView createLocalVideoView(Context context) {
        SciLog.logApi(logTag, "createLocalVideoView");
        return CallApi2.createLocalRenderer(context);
    }
 
    public static void deleteLocalVideoView(SurfaceView surfaceView) {
        SciLog.logApi(logTag, "deleteLocalVideoView");
        CallApi2.freeLocalRenderResource();
    }
 
    public static SurfaceView createRemoteVideoView(Context context) {
        SciLog.logApi(logTag, "createRemoteVideoView");
        return CallApi2.createRemoteRenderer(context);
    }
 
    public static void deleteRemoteVideoView(SurfaceView surfaceView) {
        SciLog.logApi(logTag, "deleteRemoteVideoView");
        CallApi2.releaseRenderer(surfaceView);
    }
 
    public static void switchCamera() {
        SciLog.logApi(logTag, "switchCamera");
        CallApi2.switchCamera();
    }
 
    public static int getCameraCount() {
        return CallApi2.getCamPos();
    }
 
    public static int getCameraState() {
        return CallApi2.getCameraCount();
    }
 
    public static int getVideoRotate(int iPos) {
        return CallApi2.getCameraRotateByID(iPos);
    }
 
    public static int setCameraRotate(int iRotate) {
        SciLog.logApi(logTag, "setCameraRotate iRotate:" + iRotate);
        return CallApi2.setVideoCameraRotate(iRotate);
    }
 
    public static void setScreenOrientation(int iOrientation) {
        SciLog.logApi(logTag, "setScreenOrientation: " + iOrientation);
        CallApi2.setScreenOrientation(iOrientation);
    }
 
    public static CallSession getCurrentCall() {
        return CallApi2.getFgCallSession();
    }
 
    public static List getCallList() {
        return CallApi2.getCallSessionList();
    }
 
    public static CallSession getCallById(long callId) {
        return CallApi2.getCallSessionById(callId);
    }
 
    /**
     * Returns 0 when one of the six names below is handled locally, 1 when either argument is null
     * or empty, and otherwise the engine's own result from SciCall.setCustomCfg. For the local
     * names only the exact, case-sensitive value "yes" turns the feature on and any other value
     * turns it off, so setCustomCfg("CallWakeLock", "Yes") disables the wake lock and still
     * returns 0.
     */
    public static int setCustomCfg(String strName, String strValue) {
        int ret = 0;
        
        if (!TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strValue)) {
            SciLog.logApi(logTag, "setCustomCfg strName:" + strName + " strValue:" + strValue);
            if (("CallLogInsertSysDB").equals(strName)) {
                CallApi2.setLogCallEnabled("yes".equals(strValue));
            } else if (("MonitorSysCallStatus").equals(strName)) {
                CSCallStateReceiver.setMonitorCSCallState("yes".equals(strValue));
            } else if (("CallSupportRing").equals(strName)) {
                CallApi2.setPlayToneEnabled("yes".equals(strValue));
            } else if (("CallWakeLock").equals(strName)) {
                CallApi2.setWakeLockSupported("yes".equals(strValue));
            } else if (("call_wake_without_unlock").equals(strName)) {
                CallApi2.setKeyguardDisabled("yes".equals(strValue));
            } else if (("UseSysCallLog").equals(strName)) {
                CallApi2.setSimpleCallLog("yes".equals(strValue));
                // The call log URI is refreshed only after the new flag is stored, and only for
                // this name.
                CallLogManager.refreshCallLogUri();
            } else {
                // Names not handled above pass through unchanged to the engine.
                ret = SciCall.setCustomCfg(strName, strValue);
            }
        } else {
            SciLog.logApi(logTag, "setCustomCfg strName or strValue is empty");
            ret = 1;
        }
        return ret;
    }
 
    /**
     * Logs the level and forwards it to the engine without checking it; the engine's result is
     * discarded.
     */
    public static void setVideoLevel(int iVideoLevel) {
        SciLog.logApi(logTag, new StringBuilder("setVideoLevel iVideoLevel:").append(iVideoLevel).toString());
        SciCall.setVideoConfigSet(iVideoLevel);
    }
 
    /**
     * Routes a setting by numeric major type; the minor type is used only by case 6 and the
     * default branch. A null value returns 1 and changes nothing. Cases 2, 4, 5 and 0 parse the
     * value as an int, so a non-numeric string throws NumberFormatException to the caller instead
     * of returning an error code.
     */
    public static int setConfig(int iMajorType, int iMinorType, String value) {
        int ret = 1;
        if (value != null)
        {
            SciLog.logApi(logTag, "setConfig majorType:" + iMajorType + " minorType:" + iMinorType
                    + " value:" + value);
            switch (iMajorType)
            {
            // Minor 1 sets audio SRTP and minor 2 sets video SRTP; Boolean.parseBoolean treats
            // only "true", in any case, as true. Any other minor, e.g. setConfig(6, 3, "true"),
            // logs an error and returns the initial 1.
            case 6:
                if (iMinorType == 1) {
                    ret = SciCall.setSrtpAudio(Boolean.parseBoolean(value));
                } else if (iMinorType == 2) {
                    ret = SciCall.setSrtpVideo(Boolean.parseBoolean(value));
                } else {
                    SciLog.e("V2OIP", "CallApi setConfig minor type is incorrect!");
                }
                break;
 
            // The ring and tone switches (45 and 48) always return 0 and, like setCustomCfg,
            // enable only on the exact value "yes".
            case 45:
            {
                ret = 0;
                boolean isRingEnable = ("yes".equals(value)) ? true : false;    
                CallApi2.setRingEnabled(isRingEnable);
            }   
                break;
 
            // Calls the same tone setter as the "CallSupportRing" name in setCustomCfg.
            case 48:
            {
                ret = 0;
                boolean isToneEnable = ("yes".equals(value)) ? true : false;    
                CallApi2.setPlayToneEnabled(isToneEnable);
            }

                break;
 
            case 2:
                ret = SciCall.setH264Profile(Integer.parseInt(value));
                break;
 
            case 3:
                ret = SciCfg.setUserAgent(value);
                break;
 
            case 107:
                ret = SciCfg.setXAcodecpri(value);
                break;
 
            case 4:
                ret = SciCall.setVideoDisplayType(Integer.parseInt(value));
                break;
 
            case 5:
                ret = SciCall.setVideoPreferSize(Integer.parseInt(value));
                break;
 
            case 1:
                ret = SciCall.setCallFactUri(value);
                break;
 
            case 0:
                ret = SciCall.setArsEnable(Integer.parseInt(value));
                
                break;
 
            // Any major type not listed goes to the engine together with its minor type.
            default:
                ret = SciCall.setCfgValue(iMajorType, iMinorType, value);
                break;
            }
        }
        return ret;
    }
 
    public static void switchSpeakerTo(int audioDev) {
        SciLog.logApi(logTag, "switchSpeakerTo speaker:" + audioDev);
        CallApi2.switchSpeakerTo(audioDev);
    }
 
    public static String getSpeakerState(int iType) {
        return CallApi2.isRingEnabled() ? "yes" : "no";
    }
 
    public static int setAssistVideoEnable(boolean isEnable) {
        SciLog.logApi(logTag, new StringBuilder("setAssistVideoEnable isEnable:").append(isEnable).toString());
        return SciCall.setAssistantVideoEnable(isEnable);
    }
 
    public static SurfaceView createAssistantVideoView(Context context) {
        SciLog.logApi(logTag, "createAssistantVideoView");
        return CallApi2.createAssistantRenderer(context);
    }
 
    public static int setVideoRenderRotate(int iRotate) {
        SciLog.logApi(logTag, "setVideoRenderRotate iRotate:" + iRotate);
        return SciCall.setVideoRenderRotate(iRotate);
    }
 
    public static CallCondition getCallCondition() {
        return callCondition;
    }
}
