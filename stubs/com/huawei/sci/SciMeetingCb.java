/*
 * Keeps one meeting-management listener and one meeting-control listener in static fields that
 * other classes in this package can read; each setter replaces the previous listener, and passing
 * null clears it.
 */
package com.huawei.sci;

/**
 * Stand-in for the native stack's listener registry for the meeting server's events.
 * The client registers its listeners here; the stand-in stack in this package reports to them.
 */
public class SciMeetingCb
{
    /** Implemented by the client; called by the stack. */
    public interface MeetingManageCallBack
    {
        int sciMeetingCbScheduleConferenceFinish(long eventId);
        int sciMeetingCbTermVerMgmtFinish(long eventId);
        int sciMeetingCbGetLogCfgFinish(long eventId);
        int sciMeetingCbQueryConferenceDetailFinish(long eventId);
        int sciMeetingCbQueryConferenceListFinish(long eventId);
        int sciMeetingCbQueryTemplateListFinish(long eventId);
        int sciMeetingCbQueryTemplateDetailFinish(long eventId);
        int sciMeetingCbManageOptFinish(long eventId);
        int sciMeetingCbWebLoginRspFinish(long eventId);
        int sciMeetingCbParticipantDelete(long eventId);
        int sciMeetingCbQueryAuthTerminalListFinish(long eventId);
    }

    /** Implemented by the client; called by the stack. */
    public interface MeetingControlCallBack
    {
        int sciMeetingCbStartDataConferenceFinish(long evntId);
        int sciMeetingCbSpeakerChange(long evntId);
        int sciMeetingCbCancelInvitingParticipantFinish(long eventId);
        int sciMeetingCbQryPersonAddrFinish(long evntId);
        int sciMeetingCbQryUAAddrFinish(long evntId);
        int sciMeetingCbQryEnAddrFinish(long evntId);
        int sciMeetingCbParticipantJoin(long evntId);
        int sciMeetingCbParticipantChange(long evntId);
        int sciMeetingCbLoginState(long evntId);
        int sciMeetingCbCtrlOptFinish(long evntId);
        int sciMeetingCbConfStateChange(long evntId);
        int sciMeetingCbGuestPwdChanged(long evntId);
        int sciMeetingCbGetTmpPwdRst(long evntId);
        int sciMeetingCbConf4UcAttended(long evntId);
        int sciMeetingCbLoginWithoutStatusRptFinish(long evntId);
        int sciMeetingCbStartDesktopSharingConferenceFinish(long evntId);
        int sciMeetingCbConfRecordingFinish(long evntId);
        int sciMeetingCbConfAddAgenda(long zNtyId);
        int sciMeetingCbConfModifyAgenda(long zNtyId);
        int sciMeetingCbConfDeleteAgenda(long zNtyId);
        int sciMeetingCbConfAgendaStatus(long zNtyId);
        int sciMeetingCbConfAgendaChanged(long zNtyId);
        int sciMeetingCbMediaTypeStatusChanged(long evntId);
        int sciMeetingCbMediaTypeStatusChanging(long evntId);
    }

    static MeetingManageCallBack sManage;

    public static void setMeetingManageCallback(MeetingManageCallBack callback)
    {
        sManage = callback;
    }

    static MeetingControlCallBack sControl;

    public static void setMeetingControlCallback(MeetingControlCallBack callback)
    {
        sControl = callback;
    }
}
