/*
 * Bridges native meeting events to in-process Android broadcasts. Each override gets a native
 * event handle and returns 1 at once when it is 0. Otherwise it reads typed fields from the handle
 * through SciXBuffer by numeric field id and item index, packs them into an extra or a value
 * object, and sends an Intent through LocalBroadcastManager on the static
 * MeetingBaseApi.appContext, then logs and returns 0. Many handlers share one header layout:
 * fields 101, 103, 105 and 106 go into a MeetingEventInfo under PARAM_MEETING_EVENT_BASE_INFO. The
 * class has no fields, so handlers share no state apart from that static context.
 */
package com.huawei.rcs.meeting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeetingCb.MeetingControlCallBack;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.List;

// Forwards native meeting control callbacks to the app as local broadcasts.
final class MeetingCallbackBroadcaster implements MeetingControlCallBack {

    /**
     * Handles the data-conference start result by reading the four header fields and sending them
     * as a MeetingEventInfo. A zero handle returns 1 and sends nothing; any other handle returns 0
     * whatever cmdResult holds.
     */
    @Override
    public final int sciMeetingCbStartDataConferenceFinish(long evntId) {
        // A handle of 0 leaves nothing to read. Each handler here that reads the buffer checks for
        // it first, because every XBufGetFiled call takes the handle as its source.
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbStartDataConferenceFinish evntId is null");
            return 1;
        }

        // Each getter takes the handle, a numeric field id, an item index and a last argument of
        // the matching type (null, 0 or false). Single-value fields are read at index 0; the list
        // handlers below step the index.
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId,
                101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId,
                103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId,
                105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId,
                106, 0, 0);

        // The constructor order is meeting id, base info, result, result code. Most handlers reuse
        // this four-value form, so keep the argument order aligned with fields 101, 103, 105 and
        // 106.
        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        // The action string is the only routing key, so a receiver registered for any other action
        // never sees this intent.
        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_START_DATA_CONFERENCE_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        // MeetingBaseApi.appContext must be set before any callback fires, since getInstance needs a
        // context. Delivery reaches only receivers registered with LocalBroadcastManager in this
        // process, not ones registered through the global Context broadcast path.
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        // LocalBroadcastManager.sendBroadcast only queues delivery on the main looper, so this log
        // line can appear before any receiver has run.
        SciLog.logNty(
                "MeetingBaseApi",
                "EVENT_MEETING_START_DATA_CONFERENCE_RSP meetingId "
                        + pMeetingId);
        return 0;
    }

    
    /**
     * Builds a speaker report from a repeated list: the count at field 201 sizes two parallel
     * arrays, and entry i of each comes from item index i of fields 102 and 220.
     */
    @Override
    public final int sciMeetingCbSpeakerChange(long evntId) {
        if (0 == evntId) {
            SciLog.e("MEETING_LOG",
                    "MeetingBaseApi sciMeetingCbSpeakerChange evntId is null");
            return 1;
        }
        
        int sreakerCount = SciXBuffer.XBufGetFiledIntX(evntId, 201, 0, 0);
        String confId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        // Both arrays have the same length and are filled in the same pass, so participantIds[i]
        // and partmutedFlag[i] describe the same speaker. For a count of 2, the loop reads indices
        // 0 and 1, and the filter carries two ids and two flags.
        long[] participantIds = new long[sreakerCount];
        boolean[] partmutedFlag =  new boolean[sreakerCount];
        for (int i = 0; i < sreakerCount; ++i)
        {
            long participantId = SciXBuffer.XBufGetFiledLongX(evntId, 102, i, 0);
            boolean partMutedFlag = SciXBuffer.XBufGetFiledBoolX(evntId, 220, i, false);
            participantIds[i] = participantId;
            partmutedFlag[i] = partMutedFlag;
        }

        // The count is passed with the arrays and equals their length. A count of 0 still
        // broadcasts a report, with empty arrays.
        MeetingFilter meetingFilter = new MeetingFilter(confId,sreakerCount, participantIds, partmutedFlag);
        Intent intent = new Intent("com.huawei.rcs.meeting.SPEAKER_REPORT");
        intent.putExtra("PARAM_MEETING_SPEAKER_REPORT_INFO", meetingFilter);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);
        
        SciLog.logNty("MeetingBaseApi", "MeetingBaseApi sent EVENT_MEETING_SPEAKER_REPORT");

        return 0;
    }
    

    /**
     * Follows the usual header shape, and also reads field 202 as the participant number and sends
     * it as a separate extra.
     */
    @Override
    public final int sciMeetingCbCancelInvitingParticipantFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG",
                    "MeetingBaseApi sciMeetingCbCancelInvitingParticipantFinish evntId is null");
            return 1;
        }

        String meetingId = SciXBuffer.XBufGetFiledStrX(eventId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(eventId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(eventId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        String participantNumber = SciXBuffer.XBufGetFiledStrX(eventId, 202, 0, null);

        MeetingEventInfo eventInfo = new MeetingEventInfo(meetingId, baseInfo, cmdResult,
                cmdRstCode);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_CANCEL_INVITING_PARTICIPANT_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        // The participant number sits beside the event info under its own key, not inside
        // MeetingEventInfo, so receivers must read both extras.
        intent.putExtra("PARAM_MEETING_PARTICIPANT_NUMBER", participantNumber);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_CANCEL_INVITING_PARTICIPANT_RSP.");
        return 0;
    }

    /**
     * Returns 0 without checking or reading the handle and without broadcasting, so no receiver is
     * told of this result.
     */
    @Override
    public final int sciMeetingCbQryPersonAddrFinish(long evntId) {
        return 0;
    }

    /**
     * Behaves like the personal-address handler: returns 0 with no handle check and no broadcast.
     */
    @Override
    public final int sciMeetingCbQryUAAddrFinish(long evntId) {
        return 0;
    }
    
    /**
     * Turns an enterprise address-book page into contacts. It reads the header, then the total
     * count (202) and the returned count (201), then one record per returned item from field ids
     * 203 to 210 at item index i.
     */
    @Override
    public final int sciMeetingCbQryEnAddrFinish(long evntId) {
        if ( 0 == evntId )
        {
            SciLog.e("MEETING_LOG", "MeetingBaseApi sciMeetingCbQryEnAddrFinish evntId is null");
            return 1;
        }
        
        // The header is read before cmdResult is tested, so the event info carries the result even
        // when no contacts are filled.
        String meetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0, 0);
        
        MeetingEventInfo eventInfo = new MeetingEventInfo(meetingId, baseInfo, cmdResult, cmdRstCode);
        int totleCount = SciXBuffer.XBufGetFiledIntX(evntId, 202, 0, 0);
        int returnCount = SciXBuffer.XBufGetFiledIntX(evntId, 201, 0, 0);

        // The array is sized from returnCount before cmdResult is checked, so a failed result
        // still sends that many slots. For returnCount 3 and cmdResult 1, receivers get three null
        // entries.
        EnterpriseContactInfo[] enContactInfo = new EnterpriseContactInfo[returnCount];
        // Only a cmdResult of 0 fills the records; any other value leaves every slot null.
        if ( cmdResult == 0 )
        {
            for ( int i = 0; i < returnCount; i ++)
            {
                String fullName = SciXBuffer.XBufGetFiledStrX(evntId, 203, i, null);
                String userName = SciXBuffer.XBufGetFiledStrX(evntId, 204, i, null);
                String netId = SciXBuffer.XBufGetFiledStrX(evntId, 205, i, null);
                String phone = SciXBuffer.XBufGetFiledStrX(evntId, 206, i, null);
                String org = SciXBuffer.XBufGetFiledStrX(evntId, 208, i, null);
                String propery = SciXBuffer.XBufGetFiledStrX(evntId, 207, i, null);
                // This is the one integer per record; the other seven per-record values are
                // strings.
                int signalingPropery = SciXBuffer.XBufGetFiledIntX(evntId, 209, i, 0);
                String inPicture = SciXBuffer.XBufGetFiledStrX(evntId, 210, i, null);
                
                // The constructor order differs from the read order: org comes before the 207
                // string, and the picture string comes before the integer. Match the
                // EnterpriseContactInfo signature, not the field ids.
                enContactInfo[i] = new EnterpriseContactInfo(fullName, userName, netId, 
                        phone, org, propery, inPicture, signalingPropery);
            }
        }
        
        Intent intent = new Intent("com.huawei.rcs.meeting.ENTERPRISE_ADDRESSBOOK");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        // Both counts are sent so a receiver can detect a partial page. For a total of 50 and 20
        // returned, the array holds 20 of the 50 contacts.
        intent.putExtra("PARAM_MEETING_CONTACT_TOTLE_COUNT", totleCount);
        intent.putExtra("PARAM_MEETING_CONTACT_RETURN_COUNT", returnCount);
        intent.putExtra("PARAM_CONTACT_ARRAY", enContactInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_ENTERPRISE_ADDRESSBOOK, cmdResult: " + cmdResult);
        return 0;
    }

    /**
     * Builds a full participant record from a join event, reading every field at index 0, and
     * broadcasts it under PARAM_PARTICIPANT.
     */
    @Override
    public final int sciMeetingCbParticipantJoin(long evntId) {
        if ( 0 == evntId )
        {
            SciLog.e("MEETING_LOG", "MeetingBaseApi sciMeetingCbParticipantJoin evntId is null");
            return 1;
        }
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId,
                101, 0, null);
        String pAccountNumber = SciXBuffer.XBufGetFiledStrX(evntId,
                201, 0, null);
        String pNumber = SciXBuffer.XBufGetFiledStrX(evntId,
                202, 0, null);
        String pSiteName = SciXBuffer.XBufGetFiledStrX(evntId,
                217, 0, null);
        String pDomainName = SciXBuffer.XBufGetFiledStrX(evntId,
                218, 0, null);
        String pDeptName = SciXBuffer.XBufGetFiledStrX(evntId,
                208, 0, null);
        boolean isSpeaker = SciXBuffer.XBufGetFiledBoolX(evntId,
                210, 0, false);
        boolean isMute = SciXBuffer.XBufGetFiledBoolX(evntId,
                211, 0, false);
        boolean isInvite = SciXBuffer.XBufGetFiledBoolX(evntId,
                212, 0, false);
        boolean isRequesetSpeakFlag = SciXBuffer.XBufGetFiledBoolX(evntId,
                213, 0, false);
        boolean isVideoMute = SciXBuffer.XBufGetFiledBoolX(evntId,
                214, 0, false);
        boolean isDataAvaliable = SciXBuffer.XBufGetFiledBoolX(evntId,
                215, 0, false);
        boolean isHost = SciXBuffer.XBufGetFiledBoolX(evntId,
                216, 0, false);
        boolean inviting = SciXBuffer.XBufGetFiledBoolX(evntId,
                221, 0, false);
        // The participant id read here is also the value this handler writes to its log line.
        long iParticipantID = SciXBuffer.XBufGetFiledLongX(evntId,
                102, 0, 0);
        long iBjoinTime = SciXBuffer.XBufGetFiledLongX(evntId,
                207, 0, 0);
        int role = SciXBuffer.XBufGetFiledIntX(evntId,
                204, 0, 0);
        int mediaStatue = SciXBuffer.XBufGetFiledIntX(evntId,
                205, 0, 0);
        int videoStatue = SciXBuffer.XBufGetFiledIntX(evntId,
                206, 0, 0);
        int screenType = SciXBuffer.XBufGetFiledIntX(evntId,
                209, 0, 0);
        int videoResolution = SciXBuffer.XBufGetFiledIntX(evntId,
                219, 0, 0);
        boolean isManualMute = SciXBuffer.XBufGetFiledBoolX(evntId,
                222, 0, false);
        int participantPortraitId = SciXBuffer.XBufGetFiledIntX (evntId, 
                224, 0, 0);
        int participantAccountLevel = SciXBuffer.XBufGetFiledIntX(evntId, 
                225, 0, 0);

        // The third constructor argument is passed as 0. Unlike the status-change handler, video
        // status (206) and inviting (221) come from the buffer here.
        MeetingParticipant pParticipant = new MeetingParticipant(pMeetingId,
                iParticipantID, 0, pAccountNumber, pNumber, role, mediaStatue,
                videoStatue, screenType, videoResolution, iBjoinTime, isSpeaker,
                isMute, isInvite, isRequesetSpeakFlag, isVideoMute,
                isDataAvaliable, isHost, inviting, pSiteName, pDomainName,
                pDeptName, isManualMute, participantPortraitId, participantAccountLevel);
        Intent intent = new Intent("com.huawei.rcs.meeting.PARTICIPANT_JOIN");
        intent.putExtra("PARAM_PARTICIPANT", pParticipant);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_PARTICIPANT_JOIN " + "partId: "
                        + iParticipantID);
        return 0;
    }

    /**
     * Reads the same fields as the join handler except 206 and 221. It sends the result under a
     * different action but the same PARAM_PARTICIPANT key.
     */
    @Override
    public final int sciMeetingCbParticipantChange(long evntId) {
        if ( 0 == evntId )
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbParticipantChange evntId is null");
            return 1;
        }
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        String pAccountNumber = SciXBuffer.XBufGetFiledStrX(evntId, 201, 0, null);
        String pNumber = SciXBuffer.XBufGetFiledStrX(evntId, 202, 0, null);
        String pSiteName = SciXBuffer.XBufGetFiledStrX(evntId, 217, 0, null);
        String pDomainName = SciXBuffer.XBufGetFiledStrX(evntId, 218, 0, null);
        String pDeptName = SciXBuffer.XBufGetFiledStrX(evntId, 208, 0, null);
        boolean isSpeaker = SciXBuffer.XBufGetFiledBoolX(evntId, 210, 0, false);
        boolean isMute = SciXBuffer.XBufGetFiledBoolX(evntId, 211, 0, false);
        boolean isInvite = SciXBuffer.XBufGetFiledBoolX(evntId, 212, 0, false);
        boolean isRequesetSpeakFlag = SciXBuffer.XBufGetFiledBoolX(evntId, 213, 0, false);
        boolean isVideoMute = SciXBuffer.XBufGetFiledBoolX(evntId, 214, 0, false);
        boolean isDataAvaliable = SciXBuffer.XBufGetFiledBoolX(evntId, 215, 0, false);
        boolean isHost = SciXBuffer.XBufGetFiledBoolX(evntId, 216, 0, false);
        long iParticipantID = SciXBuffer.XBufGetFiledLongX(evntId, 102, 0, 0);
        long iBjoinTime = SciXBuffer.XBufGetFiledLongX(evntId, 207, 0, 0);
        int role = SciXBuffer.XBufGetFiledIntX(evntId, 204, 0, 0);
        int mediaStatue = SciXBuffer.XBufGetFiledIntX(evntId, 205, 0, 0);
        int screenType = SciXBuffer.XBufGetFiledIntX(evntId, 209, 0, 0);
        int videoResolution = SciXBuffer.XBufGetFiledIntX(evntId, 219, 0, 0);
        boolean isManualMute = SciXBuffer.XBufGetFiledBoolX(evntId, 222, 0, false);
        int participantPortraitId = SciXBuffer.XBufGetFiledIntX(evntId, 224, 0, 0);
        int participantLevel = SciXBuffer.XBufGetFiledIntX(evntId, 225, 0, 0);

        // Video status is passed as 0 and inviting as false, so every change event reports those
        // two values regardless of what the join event carried.
        MeetingParticipant pParticipant = new MeetingParticipant(pMeetingId, iParticipantID, 0, pAccountNumber
                , pNumber, role, mediaStatue, 0, screenType, videoResolution, iBjoinTime, isSpeaker, isMute,
                isInvite, isRequesetSpeakFlag, isVideoMute, isDataAvaliable, isHost, false, pSiteName, pDomainName, pDeptName,
                isManualMute, participantPortraitId, participantLevel);
        Intent intent = new Intent("com.huawei.rcs.meeting.PARTICIPANT_STATUS_CHANGED");
        intent.putExtra("PARAM_PARTICIPANT", pParticipant);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);
        
        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_PARTICIPANT_STATUS_CHANGED " + "partId: " + iParticipantID
                + "role:" + role);
        return 0;
    }

    /**
     * Reports login progress. Besides the four header fields it reads the stage (107) and a wait
     * time (111), and sends them as separate int extras.
     */
    @Override
    public final int sciMeetingCbLoginState(long evntId) {
        if ( 0 == evntId )
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbLoginState evntId is null");
            return 1;
        }
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0, 0);
        int loginStage = SciXBuffer.XBufGetFiledIntX(evntId, 107, 0, 0);
        int waitTime = SciXBuffer.XBufGetFiledIntX(evntId, 111, 0, 0);
        
        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);
        
        // In this handler the log line runs before the broadcast is queued, so the stage and
        // result are logged even if sending fails.
        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_LOGIN_STAGE_CHANGED meetingId " + pMeetingId
                        + " cmdResult " + cmdResult + " cmdRstCode "
                        + cmdRstCode + " curStage " + loginStage);
        
        // Receivers read the stage and the wait time as plain ints next to the event info, not
        // from inside it.
        Intent intent = new Intent("com.huawei.rcs.meeting.LOGIN_STAGE_CHANGED");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        intent.putExtra("PARAM_LOGIN_STAGE", loginStage);
        intent.putExtra("PARAM_LOGIN_WAITING_TIME", waitTime);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);
        
        // stage 3 additionally announces a display status change
        if (3 == loginStage) {
            // The same eventInfo instance goes into both intents, so at stage 3 receivers of both
            // actions see identical header values.
            Intent infoIntent = new Intent(
                    "com.huawei.rcs.meeting.MEETING_DISPLAY_STATUS_CHANGED");
            infoIntent.putExtra("PARAM_MEETING_EVENT_BASE_INFO",
                    eventInfo);
            LocalBroadcastManager.getInstance(MeetingBaseApi.appContext)
                    .sendBroadcast(infoIntent);
        }

        return 0;
    }

    /**
     * Handles control-operation results generically: the notification id at field 104 selects the
     * action name, so one callback serves many operations.
     */
    @Override
    public final int sciMeetingCbCtrlOptFinish(long evntId) {
        if ( 0 == evntId )
        {
            SciLog.e("MEETING_LOG", "MeetingBaseApi sciMeetingCbCtrlOptFinish evntId is null");
            return 1;
        }
        
        int isNtyId = SciXBuffer.XBufGetFiledIntX(evntId, 104, 0, 0);
        // MeetingBaseApi.getEventName maps the id to an action. TextUtils.isEmpty treats null and
        // empty names alike, so an unmapped id returns 1 before the header is read, and nothing is
        // broadcast.
        String eventName = MeetingBaseApi.getEventName(isNtyId);
        if (TextUtils.isEmpty(eventName))
        {
                SciLog.e("MEETING_LOG", "MeetingBaseApi sciMeetingCbCtrlOptFinish eventName is null!");
                return 1;
        }
        
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0, 0);
        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);  
        
        // The looked-up name becomes the intent action unchanged, so receivers must register for
        // exactly the strings getEventName returns.
        Intent intent = new Intent(eventName);
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);
        SciLog.logNty("MeetingBaseApi", eventName + " cmdResult " + cmdResult
                + " cmdRstCode " + cmdRstCode);
        return 0;
    }
    
    /**
     * Rebuilds the meeting description from a state-change event and sends it as a Meeting under
     * PARAM_MEETING_INFO. It packs four strings, four flags, four ints, the base info and two
     * encryption values.
     */
    @Override
    public final int sciMeetingCbConfStateChange(long evntId) {
    if ( 0 == evntId )
    {
        SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfStateChange evntId is null");
        return 1;
    }
    
    String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
    String pSubject = SciXBuffer.XBufGetFiledStrX(evntId, 201, 0, null);
    String pUserNunmber = SciXBuffer.XBufGetFiledStrX(evntId, 203, 0, null);
    String pUserName = SciXBuffer.XBufGetFiledStrX(evntId, 218, 0, null);
    
    boolean bChairManPwd = SciXBuffer.XBufGetFiledBoolX(evntId, 207, 0, false);
    boolean bGuestPwd = SciXBuffer.XBufGetFiledBoolX(evntId, 208, 0, false);
    boolean is4507SupportSpecialTerminal = SciXBuffer.XBufGetFiledBoolX(evntId, 209, 0, false);
    boolean isCtpSpeaker = SciXBuffer.XBufGetFiledBoolX(evntId, 217, 0, false);
    
    int euType = SciXBuffer.XBufGetFiledIntX(evntId, 204, 0, 0);
    int euAttendeeMediaCapability = SciXBuffer.XBufGetFiledIntX(evntId, 202, 0, 0);
    int iStatus = SciXBuffer.XBufGetFiledIntX(evntId, 205, 0, 0);
    int euAttendeeCtrlCapability = SciXBuffer.XBufGetFiledIntX(evntId, 206, 0, 0);
    
    
    long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);
    int encrypionStatus = SciXBuffer.XBufGetFiledIntX(evntId, 219, 0, 0);
    int videoEncryptionStatus = SciXBuffer.XBufGetFiledIntX(evntId, 220,0,0);
    
    // The Meeting constructor takes media capability (202) before type (204), the reverse of the
    // read order, so check the signature when adding or moving fields.
    Meeting pMsi = new Meeting(pMeetingId, pSubject, pUserNunmber, pUserName, euAttendeeMediaCapability, euType, iStatus,
            euAttendeeCtrlCapability, bChairManPwd, bGuestPwd, is4507SupportSpecialTerminal, isCtpSpeaker,baseInfo,encrypionStatus,videoEncryptionStatus);
    Intent intent = new Intent("com.huawei.rcs.meeting.MEETING_STATUS_CHANGED");
    intent.putExtra("PARAM_MEETING_INFO", pMsi);
    LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);
    
    SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_STATUS_CHANGED meetingId " + pMeetingId
                        + " state " + iStatus);
    return 0;
    }

    /**
     * Guest-password change result: only the four header fields, sent as a MeetingEventInfo.
     */
    @Override
    public final int sciMeetingCbGuestPwdChanged(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbGuestPwdChanged evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);

        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.PRIVATECONF_GUESTPSW_CHANGE");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_PRIVATECONF_GUESTPSW_CHANGE meetingId "
                        + pMeetingId);

        return 0;
    }

    /**
     * Unlike the header-based handlers, sends only the result code and the string at field 108 as
     * plain extras, with no meeting id, base info or cmdResult.
     */
    @Override
    public final int sciMeetingCbGetTmpPwdRst(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi scimeetingCbGetTmpPwdRst evntId is null");
            return 1;
        }

        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);
        String tmpPwd = SciXBuffer.XBufGetFiledStrX(evntId, 108, 0, null);

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_GET_TEMP_PASSWORD_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", cmdRstCode);
        intent.putExtra("PARAM_MEETING_TEMP_PASSWORD", tmpPwd);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);
        // The log line names only the event and leaves out the returned string.
        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_GET_TEMP_PASSWORD_RSP");
        return 0;
    }

    /**
     * Reply to a login that used a temporary password: header fields only, broadcast under its own
     * action.
     */
    @Override
    public final int sciMeetingCbConf4UcAttended(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi scimeetingCbConf4UcAttended evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);

        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITH_TMPPWD_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_LOGIN_WITH_TMPPWD_RSP meetingId " + pMeetingId);
        return 0;
    }

    /**
     * Same shape as the temporary-password login reply; only the action name and log text differ.
     */
    @Override
    public final int sciMeetingCbLoginWithoutStatusRptFinish(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi scimeetingCbConf4UcAttended evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);

        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog
                .logNty("MeetingBaseApi",
                        "EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP meetingId "
                                + pMeetingId);
        return 0;
    }

    /**
     * Desktop-sharing start result, with the same header-only shape as the data-conference start
     * handler.
     */
    @Override
    public final int sciMeetingCbStartDesktopSharingConferenceFinish(
            long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbStartDesktopSharingConferenceFinish evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_START_DESKTOPSHARING_CONFERENCE_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog
                .logNty(
                        "MeetingBaseApi",
                        "EVENT_MEETING_START_DESKTOPSHARING_CONFERENCE_RSP meetingId "
                                + pMeetingId);
        return 0;
    }

    /**
     * Recording result. Besides the header it reads the notification id (104), which sets the
     * option, and the record id string at field 210.
     */
    @Override
    public final int sciMeetingCbConfRecordingFinish(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbConfRecordingFinish evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(evntId, 103, 0, 0);

        int cmdResult = SciXBuffer.XBufGetFiledIntX(evntId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(evntId, 106, 0,
                0);

        // Field 104 is used here only to set opt. The action stays fixed, unlike the
        // control-operation handler, where field 104 selects the action.
        int isNtyId = SciXBuffer.XBufGetFiledIntX(evntId, 104, 0, 0);
        String pRecordId = SciXBuffer.XBufGetFiledStrX(evntId, 210, 0,
                null);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo,
                cmdResult, cmdRstCode);

        // notification 44 maps to option 0, 45 to option 1, anything else to 0
        int opt = 0;
        if (44 == isNtyId) {
            opt = 0;
        }
        if (45 == isNtyId) {
            opt = 1;
        }

        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_RECORDING_OPT_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        intent.putExtra("PARAM_MEETING_RECORDING_OPT", opt);
        intent.putExtra("PARAM_MEETING_RECORD_ID", pRecordId);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_RECORDING_OPT_RSP meetingId " + pMeetingId);
        return 0;
    }
    
    /**
     * The add, modify, delete and status agenda handlers share one body: header fields into a
     * MeetingEventInfo, one fixed action each, and iRet, which stays 0 on every path past the
     * handle check.
     */
    @Override
    public final int sciMeetingCbConfAddAgenda(long zNtyId) {       
        int iRet = 0;  
        
        if (0 == zNtyId) {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfAddAgenda zNtyId is null.");
            return 1;
        }
        
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(zNtyId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(zNtyId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(zNtyId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(zNtyId, 106, 0, 0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_ADD_AGENDA_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_ADD_AGENDA_RSP pConfId " + pMeetingId);
        
        return iRet;
    }
    
    /**
     * Agenda modify result; identical to the add handler apart from the action and log text.
     */
    @Override
    public final int sciMeetingCbConfModifyAgenda(long zNtyId) {   
        
        int iRet = 0;  
        
        if (0 == zNtyId) {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfModifyAgenda zNtyId is null.");
            return 1;
        }
        
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(zNtyId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(zNtyId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(zNtyId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(zNtyId, 106, 0, 0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_MODIFY_AGENDA_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_MODIFY_AGENDA_RSP pConfId " + pMeetingId);
        
        return iRet;
    }
    
    /**
     * Agenda delete result; same body as add and modify, with its own action.
     */
    @Override
    public final int sciMeetingCbConfDeleteAgenda(long zNtyId) {        
        int iRet = 0;  
        
        if (0 == zNtyId) {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfDeleteAgenda zNtyId is null.");
            return 1;
        }
        
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(zNtyId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(zNtyId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(zNtyId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(zNtyId, 106, 0, 0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_DELETE_AGENDA_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_DELETE_AGENDA_RSP pConfId " + pMeetingId);
        
        return iRet;
    }
    
    /**
     * Agenda status result; same body, and its action names the set-status reply.
     */
    @Override
    public final int sciMeetingCbConfAgendaStatus(long zNtyId) {        
        int iRet = 0;  
        
        if (0 == zNtyId) {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfAgendaStatus zNtyId is null.");
            return 1;
        }
        
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(zNtyId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(zNtyId, 103, 0, 0);
        int cmdResult = SciXBuffer.XBufGetFiledIntX(zNtyId, 105, 0, 0);
        int cmdRstCode = SciXBuffer.XBufGetFiledIntX(zNtyId, 106, 0, 0);

        MeetingEventInfo eventInfo = new MeetingEventInfo(pMeetingId, baseInfo, cmdResult, cmdRstCode);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_SET_AGENDA_STATUS_RSP");
        intent.putExtra("PARAM_MEETING_EVENT_BASE_INFO", eventInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_SET_AGENDA_STATUS_RSP pConfId " + pMeetingId);
        
        return iRet;
    }
    
    /**
     * Collects the full agenda list. The total at 201 sets the item count; each item then reads
     * its index, title, length, content and status at index i. The list is wrapped in a
     * MeetingInfo with the meeting id, base info and count.
     */
    @Override
    public final int sciMeetingCbConfAgendaChanged(long zNtyId) {       
        int iRet = 0;  
        
        if (0 == zNtyId) {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi sciMeetingCbConfAgendaChanged zNtyId is null.");
            return 1;
        }

        int iAgendaTotalCount = SciXBuffer.XBufGetFiledIntX(zNtyId, 201, 0, 0);
        String pMeetingId = SciXBuffer.XBufGetFiledStrX(zNtyId, 101, 0, null);
        long baseInfo = SciXBuffer.XBufGetFiledLongX(zNtyId, 103, 0, 0);
        SciXBuffer.XBufGetFiledIntX(zNtyId, 105, 0, 0);
        SciXBuffer.XBufGetFiledIntX(zNtyId, 106, 0, 0);
        
        List<AgendaItemInfo> list = new ArrayList<AgendaItemInfo>();
        
        // Items are appended in buffer index order, so list position i matches buffer index i, not
        // necessarily iAgendaIndex. A total of 0 still broadcasts a MeetingInfo with an empty
        // list.
        for (int i = 0; i < iAgendaTotalCount; i++)
        {
            int iAgendaIndex = SciXBuffer.XBufGetFiledIntX(zNtyId, 202, i, 0);
            String pTitle = SciXBuffer.XBufGetFiledStrX(zNtyId, 203, i, null);
            long dwLength = SciXBuffer.XBufGetFiledLongX(zNtyId, 204, i, 0);
            String pContent = SciXBuffer.XBufGetFiledStrX(zNtyId, 205, i, null);
            int iStatus = SciXBuffer.XBufGetFiledIntX(zNtyId, 206, i, 0);
            // The constructor order is title, content, length, index, status, which differs from
            // the field-id order 203, 205, 204, 202, 206.
            AgendaItemInfo AgendaInfo = new AgendaItemInfo(pTitle, pContent, dwLength, iAgendaIndex, iStatus);
            list.add(AgendaInfo);
            
            SciLog.i("MeetingBaseApi", "sciMeetingCbLoginState iAgendaIndex" + iAgendaIndex + "pContent" + pContent + "dwLength" + dwLength + "iStatus" + iStatus);
        }

        // The count passed is the header total, which equals list.size() after the loop. For a
        // total of 3, the list holds three items.
        MeetingInfo agendaInfo = new MeetingInfo(pMeetingId, baseInfo, list, iAgendaTotalCount);

        Intent intent = new Intent("com.huawei.rcs.meeting.EVENT_MEETING_AGENDA_CHANGED");
        intent.putExtra("PARAM_AGENDA_INFO", agendaInfo);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(intent);

        SciLog.logNty("MeetingBaseApi", "EVENT_MEETING_AGENDA_CHANGED pConfId " + pMeetingId);
        
        return iRet;
    }
    
    /**
     * Media-type change finished: sends the meeting id and the status at field 201 as plain
     * extras, with no MeetingEventInfo.
     */
    @Override
    public final int sciMeetingCbMediaTypeStatusChanged(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbMediaTypeStatusChanged evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        int mediaTypeStatus = SciXBuffer.XBufGetFiledIntX(evntId, 201, 0, 0);
        
        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_MEDIA_TYPE_STATUS_CHANGE_FINISHED");
        intent.putExtra("PARAM_MEETING_ID", pMeetingId);
        intent.putExtra("PARAM_MEETING_MEDIA_TYPE_STATUS", mediaTypeStatus);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_MEDIA_TYPE_STATUS_CHANGE_FINISHED meetingId " + pMeetingId);

        return 0;
    }
    
    /**
     * Counterpart of the finished handler for the start of a change. It reads the same fields and
     * uses the same extra keys under a different action, so receivers can tell the two apart only
     * by action.
     */
    @Override
    public final int sciMeetingCbMediaTypeStatusChanging(long evntId) {
        if (0 == evntId) {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi sciMeetingCbMediaTypeStatusChanged evntId is null");
            return 1;
        }

        String pMeetingId = SciXBuffer.XBufGetFiledStrX(evntId, 101, 0, null);
        int mediaTypeStatus = SciXBuffer.XBufGetFiledIntX(evntId, 201, 0, 0);
        
        Intent intent = new Intent(
                "com.huawei.rcs.meeting.EVENT_MEETING_MEDIA_TYPE_STATUS_START_CHANGING");
        intent.putExtra("PARAM_MEETING_ID", pMeetingId);
        intent.putExtra("PARAM_MEETING_MEDIA_TYPE_STATUS", mediaTypeStatus);
        LocalBroadcastManager.getInstance(MeetingBaseApi.appContext).sendBroadcast(
                intent);

        SciLog.logNty("MeetingBaseApi",
                "EVENT_MEETING_MEDIA_TYPE_STATUS_START_CHANGING meetingId " + pMeetingId);

        return 0;
    }
    
}
