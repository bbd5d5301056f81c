/*
 * Represents one conference, identified by meetingId and a session key, and forwards control
 * requests for it to static SciMeeting calls. Every operation except queryStatus first checks
 * meetingId: when it is null, the call is skipped and 1 is returned. Otherwise the SciMeeting
 * result is returned. setMixedPicture and selectVideo first flatten their settings into a native
 * buffer made through SciXBuffer, pass the buffer handle, and delete the buffer after the call.
 * The remaining fields are set only by the constructors and read back by getters. The operations
 * read only meetingId and sessionKey. The rights constants are distinct single bits from 1 << 0 to
 * 1 << 16, so they can be combined with OR and tested with AND.
 */
package com.huawei.rcs.meeting;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeeting;
import com.huawei.sci.SciXBuffer;

import java.io.Serializable;

/**
 * Meeting.
 *
 */
public final class Meeting implements Serializable {
    /**
     * MEETING_VIDEO_MODE_FREE.
     */
    public static final int MEETING_VIDEO_MODE_FREE = 0;

    /**
     * MEETING_VIDEO_MODE_FIXED.
     */
    public static final int MEETING_VIDEO_MODE_FIXED = 1;

    /**
     * MEETING_VIDEO_MODE_AUTOBROWSER.
     */
    public static final int MEETING_VIDEO_MODE_AUTOBROWSER = 2;

    /**
     * MEETING_VIDEO_MODE_VAS.
     */
    public static final int MEETING_VIDEO_MODE_VAS = 3;

    /**
     * MEETING_VIDEO_MODE_ROLLCALL.
     */
    public static final int MEETING_VIDEO_MODE_ROLLCALL = 4;

    /**
     * MEETING_CONFOPT_RIGHT_DATA_CHAIR.
     */
    public static final int MEETING_CONFOPT_RIGHT_DATA_CHAIR = (1 << 0);

    /**
     * MEETING_CONFOPT_RIGHT_DATA_GUEST.
     */
    public static final int MEETING_CONFOPT_RIGHT_DATA_GUEST = (1 << 1);

    /**
     * MEETING_CONFOPT_RIGHT_CLOSE_CONF.
     */
    public static final int MEETING_CONFOPT_RIGHT_CLOSE_CONF = (1 << 2);

    /**
     * MEETING_CONFOPT_RIGHT_LOCK_CONF.
     */
    public static final int MEETING_CONFOPT_RIGHT_LOCK_CONF = (1 << 3);

    /**
     * MEETING_CONFOPT_RIGHT_PROLONG_CONF.
     */
    public static final int MEETING_CONFOPT_RIGHT_PROLONG_CONF = (1 << 4);

    /**
     * MEETING_CONFOPT_RIGHT_CHANGE_MODE.
     */
    public static final int MEETING_CONFOPT_RIGHT_CHANGE_MODE = (1 << 5);

    /**
     * MEETING_CONFOPT_RIGHT_RECORD.
     */
    public static final int MEETING_CONFOPT_RIGHT_RECORD = (1 << 6);

    /**
     * MEETING_CONFOPT_RIGHT_MUTE.
     */
    public static final int MEETING_CONFOPT_RIGHT_MUTE = (1 << 7);

    /**
     * MEETING_CONFOPT_RIGHT_ROLL_CALL.
     */
    public static final int MEETING_CONFOPT_RIGHT_ROLL_CALL = (1 << 8);

    /**
     * MEETING_CONFOPT_RIGHT_RUN_AGENDA.
     */
    public static final int MEETING_CONFOPT_RIGHT_RUN_AGENDA = (1 << 9);

    /**
     * MEETING_CONFOPT_RIGHT_VIDEO_CONTROL.
     */
    public static final int MEETING_CONFOPT_RIGHT_VIDEO_CONTROL = (1 << 10);

    /**
     * MEETING_CONFOPT_RIGHT_SPEAKER_CONTROL.
     */
    public static final int MEETING_CONFOPT_RIGHT_SPEAKER_CONTROL = (1 << 11);

    /**
     * MEETING_CONFOPT_RIGHT_NET_CONTROL.
     */
    public static final int MEETING_CONFOPT_RIGHT_NET_CONTROL = (1 << 12);

    /**
     * MEETING_CONFOPT_RIGHT_SET_CHAIRMAN.
     */
    public static final int MEETING_CONFOPT_RIGHT_SET_CHAIRMAN = (1 << 13);

    /**
     * MEETING_CONFOPT_RIGHT_QRY_ENADDRBOOK.
     */
    public static final int MEETING_CONFOPT_RIGHT_QRY_ENADDRBOOK = (1 << 14);

    /**
     * MEETING_CONFOPT_RIGHT_CREATE_SUBCONF.
     */
    public static final int MEETING_CONFOPT_RIGHT_CREATE_SUBCONF = (1 << 15);

    /**
     * MEETING_CONFOPT_RIGHT_CLOS_SUBCONF.
     */
    public static final int MEETING_CONFOPT_RIGHT_CLOS_SUBCONF = (1 << 16);

    /**
     * MEETING_LOGIN_STAGE_LOGIN.
     */
    public static final int MEETING_LOGIN_STAGE_LOGIN = 0;
    
    /**
     * MEETING_LOGIN_STAGE_JOIN.
     */
    public static final int MEETING_LOGIN_STAGE_JOIN = 1;

    /**
     * MEETING_LOGIN_STAGE_GETCONFIG.
     */
    public static final int MEETING_LOGIN_STAGE_GETCONFIG = 2;

    /**
     * MEETING_LOGIN_STAGE_DISPLAY.
     */
    public static final int MEETING_LOGIN_STAGE_DISPLAY = 3;

    /**
     * MEETING_LOGIN_STAGE_GUESTWAITING.
     */
    public static final int MEETING_LOGIN_STAGE_GUESTWAITING = 4;
    
	/**
     * TAG.
     */
    private static String TAG = "Meeting";

    /**
     * Meeting ID.
     */
    private String meetingId;
    
    /**
     * Session key passed to the SciMeeting operations.
     */
    private long sessionKey;
    
    /**
     * accessCode.
     */
    private String accessCode;
    
    /**
     * password.
     */
    private String password;
    
    /**
     * hostName.
     */
    private String hostName;
    
    /**
     * capacity.
     */
    private int capacity;
    
    /**
     * videoMode.
     */
    private int videoMode;
    
    /**
     * loginStage.
     */
    private int loginStage;
    
    /**
     * rights.
     */
    private int rights;
    
    /**
     * locked.
     */
    private boolean locked;
    
    /**
     * recording.
     */
    private boolean recording;
    
    /**
     * audioMuted.
     */
    private boolean audioMuted;
    
    /**
     * guestWaiting.
     */
    private boolean guestWaiting;
    
    /**
     * flags.
     */
    private int flags;
    
    /**
     * timeout.
     */
    private int timeout;

    /**
     * Meeting.
     * 
     * @param meetingId meetingId
     * @param context context
     */
    public Meeting(String meetingId, long context) {
        // The other fields keep Java defaults: null strings, zero ints and false flags. The
        // context argument becomes the sessionKey that most operations pass to SciMeeting.
        this.meetingId = meetingId;
        this.sessionKey = context;
    }

    /**
     * Meeting.
     * 
     * @param meetingId meetingId
     * @param accessCode accessCode
     * @param password password
     * @param hostName hostName
     * @param capacity capacity
     * @param videoMode videoMode
     * @param loginStage loginStage
     * @param rights rights
     * @param locked locked
     * @param recording recording
     * @param audioMuted audioMuted
     * @param guestWaiting guestWaiting
     * @param sessionKey sessionKey
     * @param flags flags
     * @param timeout timeout
     */
    protected Meeting(String meetingId, String accessCode, String password, String hostName, int capacity, int videoMode, int loginStage,
            int rights, boolean locked, boolean recording, boolean audioMuted, boolean guestWaiting, long sessionKey, int flags, int timeout) {
        // Every field is copied as given with no checks, so null strings or out-of-range mode and
        // stage values are stored unchanged.
        this.meetingId = meetingId;
        this.accessCode = accessCode;
        this.password = password;
        this.hostName = hostName;
        this.capacity = capacity;
        this.videoMode = videoMode;
        this.loginStage = loginStage;
        this.rights = rights;
        this.locked = locked;
        this.recording = recording;
        this.audioMuted = audioMuted;
        this.guestWaiting = guestWaiting;
        this.sessionKey = sessionKey;
        this.flags = flags;
        this.timeout = timeout;
    }

    /**
     * Get meeting ID.
     * 
     * @return string
     */
    public final String getMeetingId() {
        return this.meetingId;
    }

    /**
     * Get access code.
     * 
     * @return string
     */
    public final String getAccessCode() {
        return this.accessCode;
    }

    /**
     * Get password.
     * 
     * @return string
     */
    public final String getPassword() {
        return this.password;
    }

    /**
     * Get host name.
     * 
     * @return string
     */
    public final String getHostName() {
        return this.hostName;
    }
    
    /**
     * Get video mode.
     * 
     * @return int
     */
    public final int getVideoMode() {
        return this.videoMode;
    }

    /**
     * Get login stage.
     * 
     * @return int
     */
    public final int getLoginStage() {
        return this.loginStage;
    }

    /**
     * Get rights.
     * 
     * @return int
     */
    public final int getRights() {
        return this.rights;
    }

    /**
     * Is locked.
     * 
     * @return boolean
     */
    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * Is recording.
     * 
     * @return boolean
     */
    public final boolean isMuted() {
        // Returns audioMuted exactly as it was passed to the constructor; mute() and unMute() do
        // not update it.
        return audioMuted;
    }

    public final boolean isRecording() {
        return this.recording;
    }

    /**
     * Asks the server for this meeting's state; the answer is broadcast as MEETING_STATUS_CHANGED.
     */
    public final int queryStatus() {
        // No null check is made here, unlike the other operations; meetingId goes to SciMeeting as
        // it is, and the native result is returned as is.
        return SciMeeting.queryConfStatus(this.meetingId);
    }

    /**
     * Logout.
     * 
     * @return int
     */
    public final int logout() {
        // 1 is the failure value returned when nothing is sent. Only meetingId is passed to
        // SciMeeting.logout, and the session key is not used.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.d(TAG, "Meeting logout: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting logout " + this.meetingId);
            // The native return code reaches the caller unchanged, so values other than 0 and 1
            // can appear here, unlike setMixedPicture and selectVideo.
            ret = SciMeeting.logout(this.meetingId);
        }
        return ret;
    }

    /**
     * Mute.
     * 
     * @return int
     */
    public final int mute() {
        // The null-id path logs at debug level, as logout, unMute and close do. Lock and the later
        // operations log the same case as an error.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.d(TAG, "Meeting mute: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting mute " + this.meetingId);
            // The whole meeting is addressed through muteAll with the stored session key; no
            // single participant is named.
            ret = SciMeeting.muteAll(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * UnMute.
     * 
     * @return int
     */
    public final int unMute() {
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.d(TAG, "Meeting unMute: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting unMute " + this.meetingId);
            ret = SciMeeting.unMuteAll(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * Close.
     * 
     * @return int
     */
    public final int close() {
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.d(TAG, "Meeting close: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting close " + this.meetingId);
            // On success the object keeps its meetingId and key, so later calls still reach
            // SciMeeting with the same identifiers.
            ret = SciMeeting.close(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * Lock.
     * 
     * @return int
     */
    public final int lock() {
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting lock: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting lock " + this.meetingId);
            ret = SciMeeting.lock(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * Unlock.
     * 
     * @return int
     */
    public final int unLock() {
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting unLock: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting unLock " + this.meetingId);
            ret = SciMeeting.unLock(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * Prolong. The meeting is prolonged by the given amount.
     * 
     * @param second second
     * 
     * @return int
     */
    public final int proLong(long second) {
        // The second argument is forwarded unchanged as a long with no range check, so zero or
        // negative values reach SciMeeting as given.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting proLong: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting proLong " + this.meetingId);
            ret = SciMeeting.proLong(this.meetingId, this.sessionKey, second);
        }
        return ret;
    }

    /**
     * setFreeMode.
     * 
     * @return int
     */
    public final int setFreeMode() {
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting setFreeMode: meetingId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting setFreeMode " + this.meetingId);
            ret = SciMeeting.setFreeMode(this.meetingId, this.sessionKey);
        }
        return ret;
    }

    /**
     * setFixedMode.
     * 
     * @param callId callId
     * 
     * @return int
     */
    public final int setFixedMode(String callId) {
        // The checks run in order. If both meetingId and callId are null, only the meetingId error
        // is logged, and 1 is returned without a native call.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting setFixedMode: meetingId is null.");
        } else if (callId == null) {
            SciLog.e(TAG, "Meeting setFixedMode: callId is null.");
        } else {
            SciLog.logApi(TAG, "Meeting setFixedMode " + this.meetingId + " callId " + callId);
            ret = SciMeeting.setFixedMode(this.meetingId, this.sessionKey, callId);
        }
        return ret;
    }

    /**
     * setMixedPicture.
     * 
     * @param meetingSetting meetingSetting
     * 
     * @return int
     */
    public final int setMixedPicture(MeetingSetting meetingSetting) {
        // An empty items array is not rejected: the buffer then holds the four header values with
        // a count of 0 and no item entries. Only a null items array makes the method return 1, and
        // it does so without a log entry.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting setMixedPicture: meetingId is null.");
        } else if (meetingSetting.getItems() == null) {
            // no pictures given: fails without a log entry
        } else {
            // XBufCreate returns a native handle, and 0 means creation failed. In that case ret
            // stays 1 and there is nothing to delete.
            long extParasBuf = SciXBuffer.XBufCreate("mExtParasBufID");
            if (0 == extParasBuf) {
                SciLog.e(TAG, "Meeting setMixedPicture: SciXBuffer.XBufCreate failed.");
            } else {
                SciLog.logApi(TAG, "Meeting setMixedPicture " + this.meetingId);
                // Values are written as tag/value pairs in a fixed order: mode, item count, level
                // and flags, then for each item its kind, label, value count and status, followed
                // by its value strings. For example, two items whose first has three values
                // produce 4 header entries, then 4 item entries plus 3 value strings, then 4 more
                // item entries plus the second item's values.
                SciXBuffer.XBufAddInt(extParasBuf, 0, meetingSetting.getMode());
                // The count is taken from the array length and written before the entries it
                // counts, so it always matches the number of item blocks that follow.
                SciXBuffer.XBufAddUInt(extParasBuf, 16, meetingSetting.getItems().length);
                SciXBuffer.XBufAddInt(extParasBuf, 1, meetingSetting.getLevel());
                SciXBuffer.XBufAddInt(extParasBuf, 2, meetingSetting.getFlags());
                for (int i = 0; i < meetingSetting.getItems().length; i++) {
                    SciXBuffer.XBufAddInt(extParasBuf, 18, meetingSetting.getItems()[i].getKind());
                    SciXBuffer.XBufAddStr(extParasBuf, 21, meetingSetting.getItems()[i].getLabel());
                    // Each item's value count is written before its status and values. The inner
                    // loop below then adds exactly that many tag-20 strings.
                    SciXBuffer.XBufAddUInt(extParasBuf, 19, meetingSetting.getItems()[i].getValues().length);
                    SciXBuffer.XBufAddInt(extParasBuf, 17, meetingSetting.getItems()[i].getStatus());
                    for (int j = 0; j < meetingSetting.getItems()[i].getValues().length; j++) {
                        SciXBuffer.XBufAddStr(extParasBuf, 20, meetingSetting.getItems()[i].getValues()[j]);
                    }
                }
                // The buffer is deleted on both branches once setMixedPicture returns. The handle
                // is therefore valid only for the duration of this native call and must not be
                // kept.
                ret = SciMeeting.setMixedPicture(this.meetingId, this.sessionKey, extParasBuf);
                if (0 == ret) {
                    SciXBuffer.XBufDelete(extParasBuf);
                } else {
                    SciLog.e(TAG, "Meeting setMixedPicture: setMixedPicture failed.");
                    SciXBuffer.XBufDelete(extParasBuf);
                    // Any nonzero native code is collapsed to 1, so callers see only 0 for success
                    // and 1 for every kind of failure.
                    ret = 1;
                }
            }
        }
        return ret;
    }

    /**
     * selectVideo.
     * 
     * @param subMeetingId subMeetingId
     * @param meetingBlock meetingBlock
     * 
     * @return int
     */
    public final int selectVideo(long subMeetingId, MeetingBlock meetingBlock) {
        // A null slots array returns 1 without a log entry, and an empty array is sent with a slot
        // count of 0. subMeetingId is passed to SciMeeting unchanged, with no check.
        int ret = 1;
        if (this.meetingId == null) {
            SciLog.e(TAG, "Meeting selectVideo: meetingId is null.");
        } else if (meetingBlock.getSlots() == null) {
            // no items given: fails without a log entry
        } else {
            long extParasBuf = SciXBuffer.XBufCreate("mExtParasBufID");
            if (0 == extParasBuf) {
                SciLog.e(TAG, "Meeting selectVideo: SciXBuffer.XBufCreate failed.");
            } else {
                SciLog.logApi(TAG, "Meeting selectVideo " + this.meetingId);
                // The layout nests one level deeper than in setMixedPicture. It starts with the
                // slot count, then for each slot its enabled flag, priority, name and item count,
                // and then each item in the same kind, label, value count, status and values form.
                // For example, one slot holding two items with one value each yields 1 count
                // entry, 4 slot entries, and 2 × (4 + 1) item entries.
                SciXBuffer.XBufAddUInt(extParasBuf, 0, meetingBlock.getSlots().length);
                for (int i = 0; i < meetingBlock.getSlots().length; i++) {
                    SciXBuffer.XBufAddBool(extParasBuf, 2, meetingBlock.getSlots()[i].isEnabled());
                    SciXBuffer.XBufAddInt(extParasBuf, 1, meetingBlock.getSlots()[i].getPriority());
                    SciXBuffer.XBufAddStr(extParasBuf, 3, meetingBlock.getSlots()[i].getName());
                    // Each slot's item count precedes its item blocks, just as the slot count
                    // precedes the slots, so every count matches the entries written after it.
                    SciXBuffer.XBufAddUInt(extParasBuf, 16, meetingBlock.getSlots()[i].getItems().length);
                    for (int j = 0; j < meetingBlock.getSlots()[i].getItems().length; j++) {
                        SciXBuffer.XBufAddInt(extParasBuf, 18, meetingBlock.getSlots()[i].getItems()[j].getKind());
                        SciXBuffer.XBufAddStr(extParasBuf, 21, meetingBlock.getSlots()[i].getItems()[j].getLabel());
                        SciXBuffer.XBufAddUInt(extParasBuf, 19, meetingBlock.getSlots()[i].getItems()[j].getValues().length);
                        SciXBuffer.XBufAddInt(extParasBuf, 17, meetingBlock.getSlots()[i].getItems()[j].getStatus());
                        for (int k = 0; k < meetingBlock.getSlots()[i].getItems()[j].getValues().length; k++) {
                            SciXBuffer.XBufAddStr(extParasBuf, 20, meetingBlock.getSlots()[i].getItems()[j].getValues()[k]);
                        }
                    }
                }
                // The buffer handle is used only for this call. As in setMixedPicture, it is
                // deleted whatever the result.
                ret = SciMeeting.selectVideo(this.meetingId, this.sessionKey, subMeetingId, extParasBuf);
                if (0 == ret) {
                    SciXBuffer.XBufDelete(extParasBuf);
                } else {
                    SciLog.e(TAG, "Meeting selectVideo: selectVideo failed.");
                    SciXBuffer.XBufDelete(extParasBuf);
                    // Every nonzero native result is reported as 1, so the specific native error
                    // code is not returned to the caller.
                    ret = 1;
                }
            }
        }
        return ret;
    }
}
