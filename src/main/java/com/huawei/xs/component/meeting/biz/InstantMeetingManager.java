/*
 * Builds and launches an instant meeting from a list of Attendee objects, then invites the people
 * who could not be included when it was created. startInstantMeeting works out the media type,
 * subject, attendee count, language and duration, and converts the attendees to MeetingAttendee
 * entries. It then opens the meeting main page with a MeetingParams and a MeetingCallInfo as
 * intent extras. Lists longer than 30 are split so that only the first 30 go into the params; once
 * the meeting id is known, inviteOverflowAttendees adds the rest, and inviteTransferAttendees does
 * the same for a list stored earlier through setTransferAttendees. One shared instance holds this
 * state between those calls, along with the call session used by transferByCall.
 */
package com.huawei.xs.component.meeting.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.MeetingAttendee;
import com.huawei.rcs.call.MeetingParams;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.MeetingGroup;
import com.huawei.rcs.meeting.PartInviteItem;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.app.SessionInfo;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.call.service.CallListener;
import com.huawei.xs.component.call.service.CallManager;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.widget.base.util.TimeZoneUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class InstantMeetingManager implements TimeOutListener {
    private static String TAG = "BIZ_UCInstantMeetingApi";
    private static InstantMeetingManager instance;
    private Context context;
    /**
     * Recomputed on every start and sent as the attendee count for lists of 30 or fewer.
     */
    private int attendeeCount;
    private List attendees;
    protected CallSession callSession;
    private final long defaultTimeout = 30L;
    private List transferAttendees;
    private int mediaType;
    private final int minAttendeeCount = 3;
    private String subject;
    private int meetingType = 0;
    private boolean joinable = true;
    /**
     * meetingType and joinable are overwritten on each start, but duration is never reset, so
     * whatever value is stored carries into later starts.
     */
    private long duration = 0L;

    /**
     * Filled by splitAttendees, with indices 0 to 29 going to firstBatchAttendees and later ones
     * to overflowAttendees; both lists are reused and emptied after the overflow invite.
     */
    private final List overflowAttendees = new ArrayList();
    private final List firstBatchAttendees = new ArrayList();

    /**
     * Created lazily on the first call; every caller then shares its fields, so one start's lists
     * and session remain until they are replaced.
     */
    public static InstantMeetingManager getInstance() {
        if (instance == null) {
            instance = new InstantMeetingManager();
        }
        return instance;
    }

    /**
     * Nothing runs, not even the flag change, unless the network check passes. The context must be
     * an Activity because of the cast, and it is kept for the toast in onTimeOut.
     */
    public final void startInstantMeeting(Context context,
            int requestedType, String subject, List attendees,
            CallListener callListener, int meetingType, boolean joinable) {
        if (ToastHelper.checkNetwork((Activity)context)) {
            // Paired with CallManager.disableFlags in onTimeOut.
            CallManager.enableFlags();

            this.context = context;
            // A null list becomes an empty one so the size checks below can run; a non-null list
            // is stored as the same reference.
            this.attendees = (attendees == null ? new ArrayList()
                    : attendees);
            this.meetingType = meetingType;
            this.joinable = joinable;

            // audioOnly is 0 for meeting type 1 and 1 for every other type; only its non-zero test
            // matters below.
            int audioOnly = this.meetingType == 1 ? 0 : 1;

            int mediaType = requestedType;
            LogHelper.logDebug(TAG,
                    "instant--->modifyMdiaType The oldMediatype == "
                            + requestedType);

            // Example: a video request with sync enabled and auto-login on gives 5 for meeting
            // type 0 but 1 for type 1, and with only notify enabled that pair becomes 6 and 2. An
            // audio request becomes 4 only with auto-login on and a type other than 1; otherwise
            // it keeps the requested value, as does a video request with neither sync nor notify
            // enabled. A request that is neither audio nor video becomes 0.
            if (MeetingApi.getInstance().isAudioType(requestedType)) {
                if (SessionInfo.getInstance().isAutoLoginEnabled() && (audioOnly != 0))
                    mediaType = 4;
            }
            else if (MeetingApi.getInstance().isVideoType(requestedType)) {
                if (SessionInfo.getInstance().isSyncEnabled()) {
                    mediaType = SessionInfo.getInstance()
                            .isAutoLoginEnabled() ? ((audioOnly != 0) ? 5 : 1):
                        1;
                }
                else if (SessionInfo.getInstance().isNotifyEnabled()) {
                    mediaType = SessionInfo.getInstance()
                            .isAutoLoginEnabled() ? ((audioOnly != 0) ? 6 : 2):
                        2;
                }
            }
            else
                mediaType = 0;

            LogHelper.logDebug(TAG,
                    "instant--->modifyMdiaType The mediaType == " + mediaType);

            this.mediaType = mediaType;
            // A null or empty subject is replaced by the localized default format, filled with the
            // local account number.
            if (TextUtils.isEmpty(subject)) {
                String subjectFormat = this.context
                        .getString(
                                ComponentResourceIds.str_meeting_item_meeting_instant_default_subject_003_017);
                MeetingApi meetingApi = MeetingApi.getInstance();
                SessionInfo.getInstance();
                this.subject = String.format(subjectFormat,
                        new Object[] { meetingApi.getLocalAccountNumber() });
            }
            else {
                this.subject = subject;
            }
            // Type 1 counts listed plus pending transfer attendees (2 + 4 = 6) and raises the
            // total to at least 3, so setTransferAttendees must run before this call for its list
            // to be counted. Other types add one to lists of 3 or more (5 attendees give 6) and
            // use 3 for smaller lists; they ignore transfer attendees.
            if (this.meetingType == 1) {
                if (this.attendees != null) {
                    this.attendeeCount = this.attendees.size();
                }
                if (this.transferAttendees != null) {
                    this.attendeeCount += this.transferAttendees.size();
                }
                if (this.attendeeCount < 3)
                    this.attendeeCount = 3;
            }
            else if ((this.attendees != null) && (this.attendees.size() >= 3))
                this.attendeeCount = (this.attendees.size() + 1);
            else {
                this.attendeeCount = 3;
            }

            // Any locale whose language is zh selects zh-CN; every other locale, and a null
            // locale, keeps en-US.
            String language = "en-US";
            if (this.context != null) {
                Locale localeLanguage = this.context.getResources().getConfiguration().locale;
                if ((localeLanguage != null)
                        && (localeLanguage.getLanguage().equalsIgnoreCase("zh"))) {
                    language = "zh-CN";
                }
            }
            LogHelper.logDebug(TAG,
                    "instant--->startInstantConf language=" + language);

            // Zero means unset and becomes 30.
            if (0L == this.duration)
                this.duration = 30L;
            MeetingParams callParams;
            // Only the first 30 attendees are passed at creation; the rest are invited later.
            if (this.attendees.size() > 30) {
                // splitAttendees empties both batch lists before filling them, so an earlier
                // start whose overflow invite never ran leaves nothing behind.
                splitAttendees(this.attendees);
                List meetingParticipants = this.firstBatchAttendees;
                List callParticipants = toCallParticipants(meetingParticipants);

                // In this branch the count is the first batch size, which is always 30, rather
                // than attendeeCount.
                callParams = new MeetingParams(this.subject, "0",
                        TimeZoneUtil.getTimeZoneCode(),
                        this.duration,
                        callParticipants.size(), this.mediaType, 0,
                        language, "MOBILE", callParticipants, true, this.joinable, false, false, false, false, false, 0, 0);
            }
            else {
                List callParticipants = toCallParticipants(this.attendees);
                 callParams = new MeetingParams(this.subject, "0",
                        TimeZoneUtil.getTimeZoneCode(), this.duration, this.attendeeCount, this.mediaType,
                        0, language, "MOBILE", callParticipants, true, this.joinable, false, false, false, false, false, 0, 0);
            }
            // The entity carries the host number and priority read back from the params, plus the
            // uPortal service id and the meeting type, for the main page.
            MeetingCallInfo entity = new MeetingCallInfo(
                    callParams.getHostNumber(), null,
                    UportalApi.getServiceId(), true,
                    callParams.getPriority(), this.meetingType);
            // The intent uses an action rather than an explicit class, so whichever activity
            // handles ACTION_MEETING_MAIN receives the params and the entity.
            Context startContext = this.context;
            Intent mainPageIntent = new Intent();
            mainPageIntent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_MAIN");
            mainPageIntent.putExtra("com.huawei.xs.component.meeting.biz.EXTRAS_JOIN_MEETING_TYPE", 2);
            mainPageIntent.putExtra("com.huawei.xs.component.meeting.EXTRAS_PARAM_MEETING_PARAMS", callParams);
            mainPageIntent.putExtra("intent_param_call_entity", entity);
            startContext.startActivity(mainPageIntent);
        }
    }

    /**
     * Stores duration before delegating so that the 0L check in startInstantMeeting sees it. The
     * delegated call always uses meeting type 0 and joinable true.
     */
    public final void startInstantMeetingWithDuration(Context context, int mediaType, String subject, List attendees, CallListener callListener, long duration) {
      this.duration = duration;
      startInstantMeeting(context, mediaType, subject, attendees, null, 0, true);
    }

    /**
     * Copies name, number, role, invite id, media type and resolution into a new MeetingAttendee
     * for each entry. A null or empty input gives an empty list, and an element that is not an
     * Attendee fails the cast.
     */
    private static List toCallParticipants(List attendees) {
        List callParticipants = new ArrayList();
        if ((null != attendees) && (!attendees.isEmpty())) {
            Iterator iterator = attendees.iterator();
            while (iterator.hasNext()) {
                Attendee attendee = (Attendee)iterator.next();
                MeetingAttendee callAttendee = new MeetingAttendee(
                        attendee.getName(), attendee.getNumber(),
                        attendee.getRole(), attendee.getInviteId(),
                        attendee.getMediaType(),
                        attendee.getResolution());
                callParticipants.add(callAttendee);
            }
        }
        return callParticipants;
    }

    public final void setTransferAttendees(List attendees) {
        this.transferAttendees = attendees;
    }

    /**
     * Example: 45 attendees give 30 in firstBatchAttendees (indices 0 to 29) and 15 in
     * overflowAttendees, kept in list order.
     */
    private void splitAttendees(List attendees) {
        this.overflowAttendees.clear();
        this.firstBatchAttendees.clear();
        int index = 0;
        for (Iterator iterator = attendees.iterator(); iterator.hasNext(); ) {
            Attendee attendee = (Attendee)iterator.next();
            if ((index > 29))
                this.overflowAttendees.add(attendee);
            else {
                this.firstBatchAttendees.add(attendee);
            }
            ++index;
        }
    }

    /**
     * Call this once the meeting exists and its id is known. Each overflow attendee is registered
     * with addPart, then all of them are sent in one inviteParticipants group. Both batch lists
     * are then cleared, so a second call only logs and returns, and hasOverflowAttendees becomes
     * false.
     */
    public final void inviteOverflowAttendees(String meetingId) {
        if (this.overflowAttendees.size() == 0) {
            LogHelper.logDebug(TAG, "transfer--->inviteAttends Attendees size is 0.");
            return;
        }

        int size = this.overflowAttendees.size();
        PartInviteItem[] inviteItems = new PartInviteItem[size];
        for (int i = 0; i < size; ++i) {
            Attendee attendee = (Attendee) this.overflowAttendees.get(i);
            LogHelper.logDebug(TAG,
                    "transfer--->inviteAttends position=" + i + "  name=="
                            + attendee.getName() + "  number=="
                            + attendee.getNumber());

            PartInviteItem overflowParticipant = new PartInviteItem(
                    attendee.getName(), attendee.getNumber(),
                    attendee.getInviteId(), attendee.getNumber());
            inviteItems[i] = overflowParticipant;
            com.huawei.rcs.meeting.MeetingBaseApi.addPart(meetingId, attendee.getName(), attendee.getNumber());
        }
        com.huawei.rcs.meeting.MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, meetingId, inviteItems));
        this.overflowAttendees.clear();
        this.firstBatchAttendees.clear();
    }

    /**
     * Uses the same invite sequence as inviteOverflowAttendees, but for the list from
     * setTransferAttendees. The list is then set to null, so each stored list is invited at most
     * once; a null or empty list only logs.
     */
    public final void inviteTransferAttendees(String meetingId, boolean paramBoolean) {
        if ((this.transferAttendees != null)
                && (this.transferAttendees.size() != 0)) {
            int size = this.transferAttendees.size();
            LogHelper.logDebug(TAG,
                    "transfer--->inviteAttends size=" + size
                            + "  isPareTransfer==true"
                            + "   meetingId==" + meetingId);

            PartInviteItem[] inviteItems = new PartInviteItem[size];

            for (int i = 0; i < size; ++i) {
                Attendee attendee = (Attendee) this.transferAttendees.get(i);
                LogHelper.logDebug(TAG,
                        "transfer--->inviteAttends position=" + i + "  name=="
                                + attendee.getName() + "  number=="
                                + attendee.getNumber());

                PartInviteItem overflowParticipant = new PartInviteItem(
                        attendee.getName(), attendee.getNumber(),
                        attendee.getInviteId(), attendee.getNumber());
                inviteItems[i] = overflowParticipant;
                com.huawei.rcs.meeting.MeetingBaseApi.addPart(meetingId, attendee.getName(), attendee.getNumber());
            }
            com.huawei.rcs.meeting.MeetingBaseApi.inviteParticipants(new MeetingGroup(0L, meetingId, inviteItems));
            transferAttendees = null;
            return;
        }
        LogHelper.logDebug(TAG,
                "transfer--->inviteAttends Attendees size is 0.");
    }

    /**
     * Needs setCallSession first; without a session it only logs. The number is sent as a tel: URI
     * for an unattended transfer, so 1234 becomes tel:1234.
     */
    public final void transferByCall(String number) {
        if (this.callSession == null) {
            LogHelper.logDebug(TAG,
                    "transfer--->createMeetingByCall callsession is null!");
        } else {
            String phoneNum = "tel:" + number;
            LogHelper.logDebug(TAG,
                    "transfer--->transferBByCall call transfer. session id="
                            + this.callSession.getCallId());
            this.callSession.callUnattendedTransfer(phoneNum);
        }
    }

    public final void setCallSession(CallSession callSession) {
        this.callSession = callSession;
    }

    /**
     * Clears the flags enabled at start and shows a toast using the context stored by
     * startInstantMeeting, so it depends on a start having run.
     */
    @Override
    public final void onTimeOut(int timerId) {
        CallManager.disableFlags();
        Toast.makeText(
                this.context,
                this.context.getString(
                        ComponentResourceIds.str_network_timeout_003_008),
                Toast.LENGTH_LONG).show();
    }

    public final boolean hasOverflowAttendees() {
        return !this.overflowAttendees.isEmpty();
    }
}
