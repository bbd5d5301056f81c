/*
 * Dispatches a meeting request handed over in intent extras and then closes. initData reads the
 * media type, subject, duration and EXTRAS_INVOKE_TYPE, and the invoke type picks one path: open
 * the meeting screen on an existing call session (1 and 4), join a meeting by id, password and
 * access number (5), start an instant meeting from an attendee list (0) or from selected contacts
 * (3), or move a call into an instant meeting (2). Each handled type calls finish right after
 * starting its path; with no extras or an unhandled type the screen stays open on its entrance
 * layout.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Bundle;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.call.service.CallListener;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.meeting.biz.InstantMeetingManager;
import com.huawei.xs.component.meeting.biz.MeetingCallInfo;
import com.huawei.xs.component.meeting.biz.MeetingNavigator;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import java.util.List;

/**
 * 会议入口
 */
public class ACT_UCMeetingEntrance extends ACT_Base
{
    
    /**
     * Built with this activity at construction; only the call-transfer path (type 2) passes it on
     * to InstantMeetingManager.
     */
    CallListener callListener = new MeetingEntranceCallback(this);
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.meeting_activity_000_entrance);
    }
    
    @Override
    protected final void initListeners()
    {
    }
    
    @Override
    protected final void initData()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
        {
            return;
        }
        
        // Bundle.getInt returns 0 for a missing key, so an absent media type is 0, and an absent
        // invoke type selects case 0 below.
        int mediaType = bundle
                .getInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE");
        String subject = bundle
                .getString("com.huawei.xs.component.base.itf.meeting.EXTRAS_SUBJECT");
        
        int invokeType = bundle.getInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE");
        // Duration defaults to 0 minutes when the extra is absent.
        long durationTimeInMinutes = bundle
                .getLong("com.huawei.xs.component.base.itf.meeting.EXTRAS_LENGTH_MINUTES", 0L);
        List attendee;
        CallSession callSession;
        switch (invokeType)
        {
            case 1:
                callSession = (CallSession)bundle
                        .getSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION");
                // The call info carries only the media type; the existing call is handed over
                // separately as callSession.
                MeetingCallInfo meetingCallInfo = new MeetingCallInfo(mediaType);
                MeetingNavigator.openMeetingMainWithSession(activity,
                        meetingCallInfo,
                        callSession);
                finish();
                break;
            
            case 5:
                String meetingId = bundle
                        .getString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ID");
                String meetingPwd = bundle
                        .getString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_PWD");
                String meetingAccessNum = bundle
                        .getString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ACCESSNUM");
                MeetingCallInfo joinCallInfo = new MeetingCallInfo(meetingId,
                        meetingPwd,
                        meetingAccessNum,
                        mediaType);
                MeetingNavigator.openMeetingMainWithEntity(activity, joinCallInfo);
                finish();
                break;
            
            case 0:
                attendee = (List)bundle
                        .getSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_ATTENDEE_LIST");
                // No call listener is given on this path (null), unlike type 2.
                InstantMeetingManager.getInstance()
                        .startInstantMeetingWithDuration(activity,
                                mediaType,
                                subject,
                                attendee,
                                null,
                                durationTimeInMinutes);
                finish();
                break;
            
            case 3:
                List contacts = (List)bundle
                        .get("com.huawei.xs.component.base.itf.meeting.EXTRAS_SELECTED_CONTACTS");
                // Selected contacts arrive untyped through Bundle.get and are converted with
                // MeetingHelper.toContactEntries before being used as attendees.
                List contactEntries = MeetingHelper.toContactEntries(contacts);
                InstantMeetingManager.getInstance()
                        .startInstantMeetingWithDuration(activity,
                                mediaType,
                                subject,
                                contactEntries,
                                null,
                                durationTimeInMinutes);
                finish();
                break;
            
            case 2:
                List contactsList = (List)bundle
                        .get("com.huawei.xs.component.base.itf.meeting.EXTRAS_SELECTED_CONTACTS");
                List contactEntryList = MeetingHelper.toContactEntries(contactsList);
                List attendeeList = (List)bundle
                        .getSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_ATTENDEE_LIST");
                CallSession transferSession = (CallSession)bundle
                        .getSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION");
                boolean upgradeToMeeting = bundle
                        .getBoolean("com.huawei.xs.component.base.itf.meeting.EXTRAS_IS_AUTO_INVITE");
                
                // EXTRAS_FROM is passed through as the call type; when absent it is 0.
                int callType = bundle.getInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_FROM");
                // 存储与会人信息
                InstantMeetingManager.getInstance().setTransferAttendees(contactEntryList);
                InstantMeetingManager.getInstance().setCallSession(transferSession);
                InstantMeetingManager.getInstance().startInstantMeeting(activity,
                        mediaType,
                        subject,
                        attendeeList,
                        callListener,
                        callType,
                        upgradeToMeeting);
                finish();
                break;
            
            case 4:
                callSession = (CallSession)bundle.getSerializable("com.huawei.xs.component.base.itf.meeting.EXTRAS_CALL_SESSION");
                MeetingCallInfo transferredCallInfo = new MeetingCallInfo(mediaType);
                // Differs from type 1 only by setting mFrom to 2 on the call info.
                transferredCallInfo.mFrom = 2;
                MeetingNavigator.openMeetingMainWithSession(activity,
                        transferredCallInfo,
                        callSession);
                finish();
                break;
                
            // Unlisted invoke types do nothing and, unlike the other cases, do not finish the
            // activity.
            default:
                break;
                
        }
    }
}
