/*
 * Static meeting-call entry points that forward to CallApi2 and return its CallSession. The
 * three-string overloads join by number, access number and conference id with a trailing 0L. The
 * password overloads log first and call CallApi2's password variants. The instant-conference
 * methods pass MeetingParams through after a null check.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciLog;

/**
 * Thin static wrappers over CallApi2.
 */
public final class MeetingApi extends CallApi {
    private static String confNumber = null;
    private static String confPassword = null;

    /**
     * Passes 0L as the fourth argument to quickJoinAudioConf; callVideoConf does the same with
     * quickJoinVideoConf.
     */
    public static CallSession callAudioConf(String number, String accessNumber, String confId) {
        return CallApi2.quickJoinAudioConf(number, accessNumber, confId, 0L);
    }

    public static CallSession callVideoConf(String number, String accessNumber, String confId) {
        return CallApi2.quickJoinVideoConf(number, accessNumber, confId, 0L);
    }

    /**
     * The password is passed through as given; only the call is logged, not its value.
     */
    public static CallSession callAudioConf(String number, String accessNumber, String confId, String password) {
        SciLog.logApi("MeetingApi", "callAudioConf with password");
        return CallApi2.callAudioConf(number, accessNumber, confId, password);
    }

    public static CallSession callVideoConf(String number, String accessNumber, String confId, String password) {
        SciLog.logApi("MeetingApi", "callVideoConf with password");
        return CallApi2.callVideoConf(number, accessNumber, confId, password);
    }

    /**
     * A null meetingParams returns null without calling CallApi2. number is not checked here.
     */
    public static CallSession callAudioInstantConf(String number, MeetingParams meetingParams) {
        CallSession session;
        if (meetingParams == null) {
            SciLog.e("MeetingApi", "MeetingApi callAudioInstantConf meetingParams is null.");
            session = null;
        } else {
            session = CallApi2.callAudioInstantConf(number, meetingParams);
        }
        return session;
    }

    /**
     * Same null rule as callAudioInstantConf, but calls the video variant.
     */
    public static CallSession callVideoInstantConf(String number, MeetingParams meetingParams) {
        CallSession session;
        if (meetingParams == null) {
            SciLog.e("MeetingApi", "MeetingApi callVideoInstantConf meetingParams is null.");
            session = null;
        } else {
            session = CallApi2.callVideoInstantConf(number, meetingParams);
        }
        return session;
    }
}
