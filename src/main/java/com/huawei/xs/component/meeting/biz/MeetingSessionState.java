/*
 * Holds the current meeting session's state in one shared instance: session id, local number and
 * participant id, meeting type and Meeting record, participant and contact lists, selected ids,
 * extras, and the active, paired, locked and canLaunch flags. Most members are plain accessors.
 * setMeetingType also derives hasData, resetState clears part of the state, and isMySelf checks a
 * participant against the stored part id. The class also owns one wait dialog and reads the
 * auto-launch-video preference.
 */
package com.huawei.xs.component.meeting.biz;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingParticipant;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.meeting.api.MeetingApi;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MeetingSessionState {
    private static String TAG = "BIZ_UCMeeting";
    public static String fromEmailExtra = "is_from_email";
    private static MeetingSessionState instance = null;
    private List participants;
    private Map extras;
    private XSWWaitDialog waitDialog;
    private boolean canLaunch;
    private Set selectedIds;
    private boolean pendingReset;
    private String localNumber;
    private List contacts;
    private boolean paired;
    private String sessionId;
    private boolean active;
    private int meetingType;
    private boolean locked;
    private String meetingTypeText;
    private Meeting meetingInfo;
    private boolean hasData;

    private String myPartId = "";


    /**
     * Lazily creates the shared instance; because the constructor is public, objects created
     * separately do not share this state.
     */
    public static MeetingSessionState getInstance() {
        if (instance == null) {
            instance = new MeetingSessionState();
        }
        return instance;
    }

    /**
     * Starts with the uPortal user account as the local number, meeting type -1 and every flag
     * false.
     */
    public MeetingSessionState() {
        this.localNumber = UportalApi.getUserAccount();
        this.active = false;
        this.meetingType = -1;
        this.hasData = false;
        this.canLaunch = false;
        this.locked = false;
        this.pendingReset = false;
        this.paired = false;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean isPaired() {
        return this.paired;
    }

    public final void setPaired(boolean paired) {
        this.paired = paired;
    }

    public final boolean isCanLaunch() {
        return this.canLaunch;
    }

    public final void setCanLaunch(boolean canLaunch) {
        this.canLaunch = canLaunch;
    }

    public final List getParticipants() {
        return this.participants;
    }

    public final void setParticipants(List participants) {
        this.participants = participants;
    }

    /**
     * Created on first access so callers can add to it directly; the same set is returned each
     * time.
     */
    public final Set getSelectedIds() {
        if (this.selectedIds == null)
            this.selectedIds = new HashSet();
        return this.selectedIds;
    }

    public final void clearSelectedIds() {
        if (this.selectedIds != null)
            this.selectedIds.clear();
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setPendingReset(boolean pendingReset) {
        this.pendingReset = pendingReset;
    }

    public final List getContacts() {
        return this.contacts;
    }

    public final void setContacts(List contacts) {
        this.contacts = contacts;
    }

    public final String getSelfNumber() {
        return this.localNumber;
    }

    public final void setSelfNumber(String num) {
        this.localNumber = num;
    }

    public final void setMyPartId(String partId) {
        this.myPartId = partId;
    }
    
    public final Map getExtras() {
        return this.extras;
    }

    public final void setExtras(Map extras) {
        this.extras = extras;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Sets localNumber to an empty string rather than back to the account, so getSelfNumber
     * returns "" until setSelfNumber is called. Extras are cleared and dropped, and selected ids
     * are emptied. Session id, participants, contacts, hasData and the paired, locked and
     * canLaunch flags are left as they are.
     */
    public final void resetState() {
        this.active = false;
        this.localNumber = "";
        this.meetingType = -1;
        this.meetingInfo = null;
        this.myPartId = "";

        clearSelectedIds();
        if (this.extras != null) {
            this.extras.clear();
            this.extras = null;
        }

        this.pendingReset = false;
    }

    /**
     * hasData follows isVideoType for the new type, so the type must be set through this method
     * for the two to stay in step.
     */
    public final void setMeetingType(int type) {
        this.meetingType = type;
        this.hasData = MeetingApi.getInstance().isVideoType(type);
    }

    public final Meeting getMeetingInfo() {
        return this.meetingInfo;
    }

    public final void setMeetingInfo(Meeting meetingInfo) {
        this.meetingInfo = meetingInfo;
    }

    public final boolean hasData() {
        return this.hasData;
    }

    /**
     * A new dialog is created for the given context whenever none is showing; one already showing
     * is reused. It is always cancelable, and the message is set only when messageView exists.
     */
    public final void showWaitDialog(String msg, Context context) {
        if ((this.waitDialog == null) || !this.waitDialog.isShowing()) {
            this.waitDialog = new XSWWaitDialog(context);
        }
        XSWWaitDialog dialog = this.waitDialog;
        if (dialog.messageView != null) {
            dialog.messageView.setText(msg);
        }
        this.waitDialog.setCancelable(true);
        this.waitDialog.show();
    }

    /**
     * Only dismisses a dialog that is showing; the reference is kept and replaced on the next
     * show.
     */
    public final void dismissWaitDialog() {
        if ((this.waitDialog != null) && (this.waitDialog.isShowing()))
            this.waitDialog.dismiss();
    }

    /**
     * 0 maps to one string, 1 to 3 share a second, 4 gives a third and 5 to 7 share a fourth. Any
     * other value, including -1 after construction or resetState, yields an empty string. The
     * result is also cached in meetingTypeText.
     */
    public final String getMeetingTypeText(Context context) {
        int strId = -1;
        switch (this.meetingType) {
        case 0:
            strId = ComponentResourceIds.str_meeting_type_voice_004_001;
            break;
        case 1:
        case 2:
        case 3:
            strId = ComponentResourceIds.str_meeting_type_video_004_002;
            break;
        case 4:
            strId = ComponentResourceIds.str_meeting_type_voive_with_data_004_003;
            break;
        case 5:
        case 6:
        case 7:
            strId = ComponentResourceIds.str_meeting_type_video_with_data_004_004;
        }

        this.meetingTypeText = (strId == -1 ? "" : context.getResources().getString(strId));
        return this.meetingTypeText;
    }


    /**
     * Returns true only when the participant's site name and the stored part id are both non-empty
     * and equal; the participant's number and id appear only in the logs. After resetState,
     * myPartId is empty, so this returns false for everyone until setMyPartId runs.
     */
    public final boolean isMySelf(MeetingParticipant participant) {
        boolean isMySelf = false;
        String myNum = participant.getSiteName();
        LogHelper.logError(TAG,
                "self--->judgeMySelfByPartId  name==" + this.localNumber
                        + "   compare num===" + participant.getNumber());

        if ((TextUtils.isEmpty(myNum)) || TextUtils.isEmpty(this.myPartId))
            return false;

        LogHelper.logError(TAG,
                "self--->myPartId==" + this.myPartId + "   compare part id=="
                        + participant.getParticipantId());


        if (this.myPartId.equals(myNum)) {
            isMySelf = true;
        }
        return isMySelf;
    }

    /**
     * Reads AUTO_LAUNCH_VIDEO after initializing PrefsHelper with the AUTO_LAUNCH_VIDEO_IN_MEETING
     * key, defaulting to true when the value is unset.
     */
    public static boolean isVideoAutoLaunch(Context context) {
        String key = "AUTO_LAUNCH_VIDEO_IN_MEETING";
        PrefsHelper.init(context, key);
        return PrefsHelper.getBoolean("AUTO_LAUNCH_VIDEO", true);
    }
}
