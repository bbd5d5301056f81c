/*
 * Turns completion events from the native meeting layer into local broadcasts for the app. Each
 * callback gets a long handle to an SciXBuffer and returns 1 at once when that handle is 0.
 * Otherwise it reads numbered fields from the handle, packs them into result objects, sends an
 * Intent through LocalBroadcastManager using MeetingManageApi.context, and returns 0. Most
 * handlers read the result code from field 106 first and fill their payload only when it is 0.
 * Repeated items are read by passing an index from 0 up to a count field minus one. No state is
 * kept between calls.
 */
package com.huawei.rcs.meeting;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeetingCb;
import com.huawei.sci.SciXBuffer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless implementation of SciMeetingCb.MeetingManageCallBack. It holds no fields, so one
 * instance can serve any number of events in any order.
 */
final class MeetingManageCallback implements SciMeetingCb.MeetingManageCallBack {
    /**
     * Handles the end of a schedule-conference request. It reads the result code and server
     * version first, then, only on result 0, the meeting fields and attendee list into a
     * MeetingPartInfo. It broadcasts SCHEDULE_MEETING_RSP with the code, the version and, on
     * success only, the info.
     */
    @Override
    public final int sciMeetingCbScheduleConferenceFinish(long eventId) {
        // A zero handle has no buffer to read, so the handler logs and returns 1 without
        // broadcasting. A receiver waiting for SCHEDULE_MEETING_RSP gets nothing in that case.
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbScheduleMeeting evntId is null");
            return 1;
        }
        MeetingPartInfo meetingPartInfo;
        // i is used only by the while loop below and starts at 0, so the first attendee read is
        // index 0.
        int i = 0;
        // In each getter call the arguments are the handle, a field number, an item index and a
        // last value whose type matches the getter (0, null or false). Single-valued fields are
        // always read at index 0.
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        // serverVersion is read before the result check and is put in the intent even when the
        // result code is nonzero, unlike the meeting fields.
        String serverVersion = SciXBuffer.XBufGetFiledStrX(eventId, 110, 0, null);
        // Any nonzero result code skips this whole block and leaves meetingPartInfo null. The
        // PARAM_MEETING_INFO extra is then left out rather than sent partly filled.
        if (resultCode == 0) {
            String str211 = SciXBuffer.XBufGetFiledStrX(eventId, 211, 0, null);
            int int212 = SciXBuffer.XBufGetFiledIntX(eventId, 212, 0, 0);
            long long213 = SciXBuffer.XBufGetFiledLongX(eventId, 213, 0, 0);
            int int214 = SciXBuffer.XBufGetFiledIntX(eventId, 214, 0, 0);
            String str216 = SciXBuffer.XBufGetFiledStrX(eventId, 216, 0, null);
            String str227 = SciXBuffer.XBufGetFiledStrX(eventId, 227, 0, null);
            int int217 = SciXBuffer.XBufGetFiledIntX(eventId, 217, 0, 0);
            String str101 = SciXBuffer.XBufGetFiledStrX(eventId, 101, 0, null);
            int int218 = SciXBuffer.XBufGetFiledIntX(eventId, 218, 0, 0);
            String str219 = SciXBuffer.XBufGetFiledStrX(eventId, 219, 0, null);
            String str220 = SciXBuffer.XBufGetFiledStrX(eventId, 220, 0, null);
            String str221 = SciXBuffer.XBufGetFiledStrX(eventId, 221, 0, null);
            String str222 = SciXBuffer.XBufGetFiledStrX(eventId, 222, 0, null);
            String str228 = SciXBuffer.XBufGetFiledStrX(eventId, 228, 0, null);
            int int223 = SciXBuffer.XBufGetFiledIntX(eventId, 223, 0, 0);
            int int224 = SciXBuffer.XBufGetFiledIntX(eventId, 224, 0, 0);
            String str229 = SciXBuffer.XBufGetFiledStrX(eventId, 229, 0, null);
            boolean bool225 = SciXBuffer.XBufGetFiledBoolX(eventId, 225, 0, false);
            boolean bool230 = SciXBuffer.XBufGetFiledBoolX(eventId, 230, 0, false);
            boolean bool231 = SciXBuffer.XBufGetFiledBoolX(eventId, 231, 0, false);
            List arrayList;
            // Field 201 gives how many attendees are stored under the indexed fields 202 to 210. A
            // count of 0 leaves the list null rather than empty. A negative count gives an empty
            // ArrayList because the loop body never runs. For example, a count of 3 reads indices
            // 0, 1 and 2 of each attendee field.
            int attendeeCount = SciXBuffer.XBufGetFiledIntX(eventId, 201, 0, 0);
            if (attendeeCount == 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                while (i < attendeeCount) {
                    String str202 = SciXBuffer.XBufGetFiledStrX(eventId, 202, i, null);
                    String str204 = SciXBuffer.XBufGetFiledStrX(eventId, 204, i, null);
                    String str205 = SciXBuffer.XBufGetFiledStrX(eventId, 205, i, null);
                    String str206 = SciXBuffer.XBufGetFiledStrX(eventId, 206, i, null);
                    String str208 = SciXBuffer.XBufGetFiledStrX(eventId, 208, i, null);
                    String str207 = SciXBuffer.XBufGetFiledStrX(eventId, 207, i, null);
                    String str209 = SciXBuffer.XBufGetFiledStrX(eventId, 209, i, null);
                    String str210 = SciXBuffer.XBufGetFiledStrX(eventId, 210, i, null);
                    int int203 = SciXBuffer.XBufGetFiledIntX(eventId, 203, i, 0);
                    // Attendee takes its arguments by position: str208 comes before str207 and
                    // int203 comes last, which differs from the read order. Reordering reads or
                    // parameters without the other would swap values with no error.
                    arrayList.add(new Attendee(str202, str204, str205, str206, str208, str207, str209, str210, int203));
                    i++;
                }
            }
            // This 21-argument call passes values in an order unrelated to their field numbers.
            // The query-detail handler uses a 22-argument form that adds str233 just before
            // str228.
            meetingPartInfo = new MeetingPartInfo(long213, int212, int214, int217, int223, int224, bool225, bool230, bool231, str216, str221, str101, int218, str219, str220, str211, str222, str227, str229, str228, arrayList);
        } else {
            meetingPartInfo = null;
        }
        // Receivers must register for this exact action string and read the extras under these
        // exact keys. A typo on either side means no match and no error.
        Intent intent = new Intent("com.huawei.rcs.meeting.SCHEDULE_MEETING_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        intent.putExtra("PARAM_MEETING_SERVER_VERSION", serverVersion);
        if (meetingPartInfo != null) {
            intent.putExtra("PARAM_MEETING_INFO", meetingPartInfo);
        }
        // The broadcast stays inside this process. It needs MeetingManageApi.context to be set
        // before the native side starts delivering events, because every handler here uses that
        // static field.
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_SCHEDULE_MEETING_RSP, resultCode:" + resultCode);
        return 0;
    }

    /**
     * Handles the end of a terminal version management request. Result code, update version,
     * download URL and description are read with no success check. So all four extras are put even
     * when the result code is nonzero, holding whatever the getters return.
     */
    @Override
    public final int sciMeetingCbTermVerMgmtFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbTermVerMgmtFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        String updateVersion = SciXBuffer.XBufGetFiledStrX(eventId, 212, 0, null);
        String downloadUrl = SciXBuffer.XBufGetFiledStrX(eventId, 213, 0, null);
        String updateDesc = SciXBuffer.XBufGetFiledStrX(eventId, 214, 0, null);
        Intent intent = new Intent("com.huawei.rcs.meeting.TERM_VERSION_MANAGEMENT_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        intent.putExtra("PARAM_MEETING_UPDATE_VERSION", updateVersion);
        intent.putExtra("PARAM_MEETING_DOWNLOAD_URL", downloadUrl);
        intent.putExtra("PARAM_MEETING_UPDATE_DESC", updateDesc);
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_TERM_VERSION_MANAGEMENT_RSP, resultCode:" + resultCode);
        return 0;
    }

    /**
     * Handles the end of a log-configuration query. The four email-related strings are read and
     * attached only when the result code is 0.
     */
    @Override
    public final int sciMeetingCbGetLogCfgFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbGetLogCfgFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        Intent intent = new Intent("com.huawei.rcs.meeting.GET_LOG_CFG_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        // On a nonzero result none of the four email extras is added. A receiver calling
        // getStringExtra for those keys then gets null.
        if (resultCode == 0) {
            String recvEmailAddr = SciXBuffer.XBufGetFiledStrX(eventId, 212, 0, null);
            String sendEmailServer = SciXBuffer.XBufGetFiledStrX(eventId, 213, 0, null);
            String sendEmailAddr = SciXBuffer.XBufGetFiledStrX(eventId, 214, 0, null);
            String sendEmailPwd = SciXBuffer.XBufGetFiledStrX(eventId, 215, 0, null);
            intent.putExtra("PARAM_MEETING_RECV_EMAIL_ADDR", recvEmailAddr);
            intent.putExtra("PARAM_MEETING_SEND_EMAIL_SERVER", sendEmailServer);
            intent.putExtra("PARAM_MEETING_SEND_EMAIL_ADDR", sendEmailAddr);
            intent.putExtra("PARAM_MEETING_SEND_EMAIL_PWD", sendEmailPwd);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_GET_LOG_CFG_RSP, resultCode:" + resultCode);
        return 0;
    }

    /**
     * Handles the end of a conference detail query. It follows the same steps as the schedule
     * handler but reads no server version and adds field 233. It broadcasts DISPLAY_MEETING_RSP
     * with the info only on success.
     */
    @Override
    public final int sciMeetingCbQueryConferenceDetailFinish(long eventId) {
        MeetingPartInfo meetingPartInfo;
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbQueryConferenceDetailFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        // A nonzero result code skips all field reads, so PARAM_MEETING_INFO is absent and only
        // the code reaches receivers.
        if (resultCode == 0) {
            String str211 = SciXBuffer.XBufGetFiledStrX(eventId, 211, 0, null);
            int int212 = SciXBuffer.XBufGetFiledIntX(eventId, 212, 0, 0);
            long long213 = SciXBuffer.XBufGetFiledLongX(eventId, 213, 0, 0);
            int int214 = SciXBuffer.XBufGetFiledIntX(eventId, 214, 0, 0);
            String str216 = SciXBuffer.XBufGetFiledStrX(eventId, 216, 0, null);
            int int217 = SciXBuffer.XBufGetFiledIntX(eventId, 217, 0, 0);
            String str101 = SciXBuffer.XBufGetFiledStrX(eventId, 101, 0, null);
            int int218 = SciXBuffer.XBufGetFiledIntX(eventId, 218, 0, 0);
            String str227 = SciXBuffer.XBufGetFiledStrX(eventId, 227, 0, null);
            String str219 = SciXBuffer.XBufGetFiledStrX(eventId, 219, 0, null);
            String str220 = SciXBuffer.XBufGetFiledStrX(eventId, 220, 0, null);
            String str221 = SciXBuffer.XBufGetFiledStrX(eventId, 221, 0, null);
            String str222 = SciXBuffer.XBufGetFiledStrX(eventId, 222, 0, null);
            String str229 = SciXBuffer.XBufGetFiledStrX(eventId, 229, 0, null);
            String str228 = SciXBuffer.XBufGetFiledStrX(eventId, 228, 0, null);
            String str233 = SciXBuffer.XBufGetFiledStrX(eventId, 233, 0, null);
            int int223 = SciXBuffer.XBufGetFiledIntX(eventId, 223, 0, 0);
            int int224 = SciXBuffer.XBufGetFiledIntX(eventId, 224, 0, 0);
            boolean bool225 = SciXBuffer.XBufGetFiledBoolX(eventId, 225, 0, false);
            boolean bool230 = SciXBuffer.XBufGetFiledBoolX(eventId, 230, 0, false);
            boolean bool231 = SciXBuffer.XBufGetFiledBoolX(eventId, 231, 0, false);
            List arrayList;
            // As in the schedule handler, an attendee count of 0 gives a null list, while any
            // positive count n reads indices 0 to n-1 of fields 202 to 210.
            int attendeeCount = SciXBuffer.XBufGetFiledIntX(eventId, 201, 0, 0);
            if (attendeeCount == 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                for (int i = 0; i < attendeeCount; i++) {
                    String str202 = SciXBuffer.XBufGetFiledStrX(eventId, 202, i, null);
                    int int203 = SciXBuffer.XBufGetFiledIntX(eventId, 203, i, 0);
                    String str204 = SciXBuffer.XBufGetFiledStrX(eventId, 204, i, null);
                    String str205 = SciXBuffer.XBufGetFiledStrX(eventId, 205, i, null);
                    String str206 = SciXBuffer.XBufGetFiledStrX(eventId, 206, i, null);
                    String str208 = SciXBuffer.XBufGetFiledStrX(eventId, 208, i, null);
                    String str207 = SciXBuffer.XBufGetFiledStrX(eventId, 207, i, null);
                    String str209 = SciXBuffer.XBufGetFiledStrX(eventId, 209, i, null);
                    String str210 = SciXBuffer.XBufGetFiledStrX(eventId, 210, i, null);
                    // Argument order matches the schedule handler's Attendee call, even though
                    // int203 is read second here. The position in the call, not the read order,
                    // decides which field it fills.
                    arrayList.add(new Attendee(str202, str204, str205, str206, str208, str207, str209, str210, int203));
                }
            }
            // This 22-argument form carries str233 between str229 and str228. Dropping or moving
            // it would shift every later argument into the wrong parameter.
            meetingPartInfo = new MeetingPartInfo(long213, int212, int214, int217, int223, int224, bool225, bool230, bool231, str216, str221, str101, int218, str219, str220, str211, str222, str227, str229, str233, str228, arrayList);
        } else {
            meetingPartInfo = null;
        }
        Intent intent = new Intent("com.huawei.rcs.meeting.DISPLAY_MEETING_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        if (meetingPartInfo != null) {
            intent.putExtra("PARAM_MEETING_INFO", meetingPartInfo);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_DISPLAY_MEETING_RSP resultCode: " + resultCode);
        return 0;
    }

    /**
     * Handles the end of a conference list query. Page fields 0 to 5 are read once. Each meeting
     * is read by index up to the count in field 226 and built into a MeetingListItem. Everything
     * is wrapped in a MeetingPageInfo and broadcast as LIST_MEETING_RSP on success.
     */
    @Override
    public final int sciMeetingCbQueryConferenceListFinish(long eventId) {
        MeetingPageInfo meetingPageInfo;
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbQueryConferenceListFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        if (resultCode == 0) {
            // Fields 0 to 5 are single-valued page fields read at index 0. The auth-terminal
            // handler reads the same six field numbers in the same way.
            int int0 = SciXBuffer.XBufGetFiledIntX(eventId, 0, 0, 0);
            int int1 = SciXBuffer.XBufGetFiledIntX(eventId, 1, 0, 0);
            boolean bool2 = SciXBuffer.XBufGetFiledBoolX(eventId, 2, 0, false);
            boolean bool3 = SciXBuffer.XBufGetFiledBoolX(eventId, 3, 0, false);
            boolean bool4 = SciXBuffer.XBufGetFiledBoolX(eventId, 4, 0, false);
            boolean bool5 = SciXBuffer.XBufGetFiledBoolX(eventId, 5, 0, false);
            List arrayList;
            // A meeting count of 0 makes the list null, so MeetingPageInfo receives null. For a
            // count of 2, indices 0 and 1 of every per-meeting field are read.
            int meetingCount = SciXBuffer.XBufGetFiledIntX(eventId, 226, 0, 0);
            if (meetingCount == 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                for (int i = 0; i < meetingCount; i++) {
                    String str101 = SciXBuffer.XBufGetFiledStrX(eventId, 101, i, null);
                    int int218 = SciXBuffer.XBufGetFiledIntX(eventId, 218, i, 0);
                    String str216 = SciXBuffer.XBufGetFiledStrX(eventId, 216, i, null);
                    String str227 = SciXBuffer.XBufGetFiledStrX(eventId, 227, i, null);
                    String str211 = SciXBuffer.XBufGetFiledStrX(eventId, 211, i, null);
                    String str229 = SciXBuffer.XBufGetFiledStrX(eventId, 229, i, null);
                    String str228 = SciXBuffer.XBufGetFiledStrX(eventId, 228, i, null);
                    int int212 = SciXBuffer.XBufGetFiledIntX(eventId, 212, i, 0);
                    long long213 = SciXBuffer.XBufGetFiledLongX(eventId, 213, i, 0);
                    int int214 = SciXBuffer.XBufGetFiledIntX(eventId, 214, i, 0);
                    int int217 = SciXBuffer.XBufGetFiledIntX(eventId, 217, i, 0);
                    int int224 = SciXBuffer.XBufGetFiledIntX(eventId, 224, i, 0);
                    int int232 = SciXBuffer.XBufGetFiledIntX(eventId, 232, i, 0);
                    // The constructor takes twelve values and none of them is int232. That value
                    // is applied right after with setExtraValue, so each list item carries it too.
                    MeetingListItem meetingListItem = new MeetingListItem(str101, int218, str216, str227, str211, str229, str228, int212, long213, int214, int217, int224);
                    meetingListItem.setExtraValue(int232);
                    arrayList.add(meetingListItem);
                }
            }
            meetingPageInfo = new MeetingPageInfo(int0, int1, bool2, bool3, bool4, bool5, arrayList);
        } else {
            meetingPageInfo = null;
        }
        Intent intent = new Intent("com.huawei.rcs.meeting.LIST_MEETING_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        if (meetingPageInfo != null) {
            intent.putExtra("PARAM_MEETING_LIST_MEETING_RESULT", meetingPageInfo);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_LIST_MEETING_RSP resultCode: " + resultCode);
        return 0;
    }

    /**
     * Handles the end of a template list query. Each template entry, read by index up to the count
     * in field 223, becomes a MeetingErrorInfo. The list is broadcast as LIST_TEMPLATE_RSP when
     * the result code is 0.
     */
    @Override
    public final int sciMeetingCbQueryTemplateListFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbQueryTemplateListFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        List arrayList;
        if (resultCode == 0) {
            // Unlike the other list handlers, success always produces a non-null list. A count of
            // 0 or below gives an empty ArrayList, which is still put in the intent.
            arrayList = new ArrayList();
            int templateCount = SciXBuffer.XBufGetFiledIntX(eventId, 223, 0, 0);
            for (int i = 0; i < templateCount; i++) {
                int int211 = SciXBuffer.XBufGetFiledIntX(eventId, 211, i, 0);
                String str212 = SciXBuffer.XBufGetFiledStrX(eventId, 212, i, null);
                int int216 = SciXBuffer.XBufGetFiledIntX(eventId, 216, i, 0);
                int int218 = SciXBuffer.XBufGetFiledIntX(eventId, 218, i, 0);
                long long215 = SciXBuffer.XBufGetFiledLongX(eventId, 215, i, 0);
                arrayList.add(new MeetingErrorInfo(int211, str212, int216, int218, long215));
            }
        } else {
            arrayList = null;
        }
        Intent intent = new Intent("com.huawei.rcs.meeting.LIST_TEMPLATE_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        if (arrayList != null) {
            // Intent.putExtra has no List overload, so the list is cast to Serializable. The
            // object here is always the ArrayList created above, which implements Serializable.
            intent.putExtra("PARAM_MEETING_LIST_TEMPLATE_RESULT_LIST", (Serializable) arrayList);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_LIST_TEMPLATE_RSP resultCode: " + resultCode);
        return 0;
    }

    /**
     * Handles the end of a template detail query. On success it builds a MeetingTemplate with its
     * attendee list, sets the record flag from field 224, and broadcasts DISPLAY_TEMPLATE_RSP.
     */
    @Override
    public final int sciMeetingCbQueryTemplateDetailFinish(long eventId) {
        // extraFlag starts false and changes only in the success branch. The template is also
        // non-null only on success, so the value applied by setRecordEnabled is always field 224
        // as read.
        boolean extraFlag = false;
        MeetingTemplate meetingTemplate;
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbQueryTemplateDetailFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        List list;
        if (resultCode == 0) {
            int int211 = SciXBuffer.XBufGetFiledIntX(eventId, 211, 0, 0);
            String str212 = SciXBuffer.XBufGetFiledStrX(eventId, 212, 0, null);
            String str213 = SciXBuffer.XBufGetFiledStrX(eventId, 213, 0, null);
            int int214 = SciXBuffer.XBufGetFiledIntX(eventId, 214, 0, 0);
            long long215 = SciXBuffer.XBufGetFiledLongX(eventId, 215, 0, 0);
            int int216 = SciXBuffer.XBufGetFiledIntX(eventId, 216, 0, 0);
            String str217 = SciXBuffer.XBufGetFiledStrX(eventId, 217, 0, null);
            int int218 = SciXBuffer.XBufGetFiledIntX(eventId, 218, 0, 0);
            String str219 = SciXBuffer.XBufGetFiledStrX(eventId, 219, 0, null);
            String str220 = SciXBuffer.XBufGetFiledStrX(eventId, 220, 0, null);
            int int221 = SciXBuffer.XBufGetFiledIntX(eventId, 221, 0, 0);
            boolean bool222 = SciXBuffer.XBufGetFiledBoolX(eventId, 222, 0, false);
            boolean bool224 = SciXBuffer.XBufGetFiledBoolX(eventId, 224, 0, false);
            int attendeeCount = SciXBuffer.XBufGetFiledIntX(eventId, 201, 0, 0);
            // The attendee count is logged at info level before the list is built, which helps
            // trace a template whose attendees come back null.
            SciLog.i("MeetingManageApi", "MeetingManageApi attendeeCount:" + attendeeCount);
            if (attendeeCount == 0) {
                list = null;
            } else {
                list = new ArrayList();
                for (int i = 0; i < attendeeCount; i++) {
                    String str202 = SciXBuffer.XBufGetFiledStrX(eventId, 202, i, null);
                    int int203 = SciXBuffer.XBufGetFiledIntX(eventId, 203, i, 0);
                    String str204 = SciXBuffer.XBufGetFiledStrX(eventId, 204, i, null);
                    String str205 = SciXBuffer.XBufGetFiledStrX(eventId, 205, i, null);
                    String str206 = SciXBuffer.XBufGetFiledStrX(eventId, 206, i, null);
                    String str208 = SciXBuffer.XBufGetFiledStrX(eventId, 208, i, null);
                    String str207 = SciXBuffer.XBufGetFiledStrX(eventId, 207, i, null);
                    String str209 = SciXBuffer.XBufGetFiledStrX(eventId, 209, i, null);
                    String str210 = SciXBuffer.XBufGetFiledStrX(eventId, 210, i, null);
                    list.add(new Attendee(str202, str204, str205, str206, str208, str207, str209, str210, int203));
                }
            }
            // The 13-argument constructor does not take field 224. That flag is kept in extraFlag
            // and applied just before the template goes into the intent.
            meetingTemplate = new MeetingTemplate(int214, int216, int218, int221, long215, bool222, int211, str212, str213, str217, str219, str220, list);
            extraFlag = bool224;
        } else {
            meetingTemplate = null;
        }
        Intent intent = new Intent("com.huawei.rcs.meeting.DISPLAY_TEMPLATE_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        if (meetingTemplate != null) {
            // setRecordEnabled runs before putExtra, so the template is complete when it is handed
            // to the intent.
            meetingTemplate.setRecordEnabled(extraFlag);
            intent.putExtra("PARAM_TEMPLATE_INFO", meetingTemplate);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_DISPLAY_TEMPLATE_RSP resultCode: " + resultCode);
        return 0;
    }

    /**
     * Handles the end of several management operations with one code path. The operation code from
     * field 104 is mapped to an action name by MeetingManageApi.getEventName, and only a result
     * code is broadcast under that name.
     */
    @Override
    public final int sciMeetingCbManageOptFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbManageOptFinish evntId is null");
            return 1;
        }
        int operation = SciXBuffer.XBufGetFiledIntX(eventId, 104, 0, 0);
        int statusCode = SciXBuffer.XBufGetFiledIntX(eventId, 105, 0, 0);
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        String actionName = MeetingManageApi.getEventName(operation);
        // When the mapped name is the web login action, nothing is broadcast here.
        // sciMeetingCbWebLoginRspFinish sends that action with its full payload. A null name does
        // not match, so it enters this branch.
        if (actionName == null || !actionName.equals("com.huawei.rcs.meeting.WEBLOGIN_RSP")) {
            // A nonzero status replaces the result only when the result is 0. For example, status
            // 5 with result 0 sends 5, status 5 with result 3 sends 3, and status 0 leaves the
            // result as read.
            if (statusCode != 0 && resultCode == 0) {
                resultCode = statusCode;
            }
            // The action comes from getEventName, so receivers must register for the names that
            // method returns for each operation code.
            Intent intent = new Intent(actionName);
            intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
            LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
            SciLog.logNty("MeetingManageApi", actionName + ", resultCode: " + resultCode);
        }
        return 0;
    }

    /**
     * Handles the end of a web login. It folds the status into the result code and, on success,
     * builds a WebLoginResponse. Account id and seven capability flags are added regardless of the
     * outcome, and WEBLOGIN_RSP is broadcast.
     */
    @Override
    public final int sciMeetingCbWebLoginRspFinish(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbWebLoginRspFinish evntId is null");
            return 1;
        }
        WebLoginResponse webLoginResponse;
        int statusCode = SciXBuffer.XBufGetFiledIntX(eventId, 105, 0, 0);
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        String accountId = SciXBuffer.XBufGetFiledStrX(eventId, 109, 0, null);
        // This folding runs before the success test. So a nonzero status with a zero result both
        // changes the code sent and stops the WebLoginResponse from being built.
        if (statusCode != 0 && resultCode == 0) {
            resultCode = statusCode;
        }
        if (resultCode == 0) {
            String str201 = SciXBuffer.XBufGetFiledStrX(eventId, 201, 0, null);
            String str202 = SciXBuffer.XBufGetFiledStrX(eventId, 202, 0, null);
            String str203 = SciXBuffer.XBufGetFiledStrX(eventId, 203, 0, null);
            String str204 = SciXBuffer.XBufGetFiledStrX(eventId, 204, 0, null);
            String str205 = SciXBuffer.XBufGetFiledStrX(eventId, 205, 0, null);
            String str206 = SciXBuffer.XBufGetFiledStrX(eventId, 206, 0, null);
            int int207 = SciXBuffer.XBufGetFiledIntX(eventId, 207, 0, 0);
            String str210 = SciXBuffer.XBufGetFiledStrX(eventId, 210, 0, null);
            String str211 = SciXBuffer.XBufGetFiledStrX(eventId, 211, 0, null);
            // Field 209 gives the number of values stored at indexed field 208, and it sizes the
            // array directly. A count of 0 gives a zero-length array, not null, which
            // WebLoginResponse receives.
            int valueCount = SciXBuffer.XBufGetFiledIntX(eventId, 209, 0, 0);
            String[] values = new String[valueCount];
            if (valueCount != 0) {
                for (int i = 0; i < valueCount; i++) {
                    values[i] = SciXBuffer.XBufGetFiledStrX(eventId, 208, i, null);
                }
            }
            webLoginResponse = new WebLoginResponse(str201, str202, str203, str204, str205, str206, int207, values, str210, str211);
        } else {
            webLoginResponse = null;
        }
        // The seven capability flags are read after the success test and are always put in the
        // intent. On failure they still go out as whatever the getters return.
        boolean supportVoice = SciXBuffer.XBufGetFiledBoolX(eventId, 212, 0, false);
        boolean supportVoiceWithData = SciXBuffer.XBufGetFiledBoolX(eventId, 213, 0, false);
        boolean supportVideo = SciXBuffer.XBufGetFiledBoolX(eventId, 214, 0, false);
        boolean supportVideoWithData = SciXBuffer.XBufGetFiledBoolX(eventId, 215, 0, false);
        boolean supportHdVideo = SciXBuffer.XBufGetFiledBoolX(eventId, 216, 0, false);
        boolean supportHdVideoWithData = SciXBuffer.XBufGetFiledBoolX(eventId, 217, 0, false);
        boolean supportHdVideoDesktopSharing = SciXBuffer.XBufGetFiledBoolX(eventId, 218, 0, false);
        Intent intent = new Intent("com.huawei.rcs.meeting.WEBLOGIN_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        // The account id is read before the success test and is added whenever it is non-null, so
        // it can be present even on a failed login.
        if (accountId != null) {
            intent.putExtra("PARAM_MEETING_ACCOUND_ID", accountId);
        }
        if (webLoginResponse != null) {
            intent.putExtra("PARAM_MEETING_WEBLOGIN_RSP", webLoginResponse);
        }
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_VOICE", supportVoice);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_VOICE_WITHDATA", supportVoiceWithData);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_VIDEO", supportVideo);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_VIDEO_WITHDATA", supportVideoWithData);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_HDVIDEO", supportHdVideo);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_HDVIDEO_WITHDATA", supportHdVideoWithData);
        intent.putExtra("PARAM_MEETING_IS_SUPPORT_HDVIDEO_DESKTOPSHARING", supportHdVideoDesktopSharing);
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        // This log line records the account id rather than the result code, unlike the other
        // handlers.
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_WEBLOGIN_RSP, accoundId = " + accountId);
        return 0;
    }

    /**
     * Handles a participant deletion notice. No result code is read. A MeetingParticipant is built
     * from single-valued fields at index 0 and broadcast.
     */
    @Override
    public final int sciMeetingCbParticipantDelete(long eventId) {
        if (0 == eventId) {
            SciLog.e("MEETING_LOG", "MeetingManageApi sciMeetingCbParticipantDelete evntId is null");
            return 1;
        }
        // The third argument is fixed at 0L rather than read from the buffer. All other arguments
        // are positional and not in field order: for example, long field 207 follows int field
        // 219, and string field 208 follows fields 217 and 218.
        MeetingParticipant meetingParticipant = new MeetingParticipant(SciXBuffer.XBufGetFiledStrX(eventId, 101, 0, null), SciXBuffer.XBufGetFiledLongX(eventId, 102, 0, 0), 0L, SciXBuffer.XBufGetFiledStrX(eventId, 201, 0, null), SciXBuffer.XBufGetFiledStrX(eventId, 202, 0, null), SciXBuffer.XBufGetFiledIntX(eventId, 204, 0, 0), SciXBuffer.XBufGetFiledIntX(eventId, 205, 0, 0), SciXBuffer.XBufGetFiledIntX(eventId, 206, 0, 0), SciXBuffer.XBufGetFiledIntX(eventId, 209, 0, 0), SciXBuffer.XBufGetFiledIntX(eventId, 219, 0, 0), SciXBuffer.XBufGetFiledLongX(eventId, 207, 0, 0), SciXBuffer.XBufGetFiledBoolX(eventId, 210, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 211, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 212, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 213, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 214, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 215, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 216, 0, false), SciXBuffer.XBufGetFiledBoolX(eventId, 221, 0, false), SciXBuffer.XBufGetFiledStrX(eventId, 217, 0, null), SciXBuffer.XBufGetFiledStrX(eventId, 218, 0, null), SciXBuffer.XBufGetFiledStrX(eventId, 208, 0, null), SciXBuffer.XBufGetFiledBoolX(eventId, 222, 0, false), SciXBuffer.XBufGetFiledIntX(eventId, 224, 0, 0), SciXBuffer.XBufGetFiledIntX(eventId, 225, 0, 0));
        // This action is the bare string EVENT_MEETING_PARTICIPANT_DELETE, without the
        // package-style prefix the other actions use. Receivers must register for exactly this
        // string.
        Intent intent = new Intent("EVENT_MEETING_PARTICIPANT_DELETE");
        intent.putExtra("PARAM_MEETING_PARTICIPANT_DELETE_RESULT", meetingParticipant);
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_PARTICIPANT_DELETE.");
        return 0;
    }

    /**
     * Handles the end of an authorized-terminal list query. It reads the same page fields 0 to 5
     * as the conference list handler. It builds an AuthTerminal for each index up to the count in
     * field 6 and broadcasts a MeetingPageData as LIST_AUTH_TERMINAL_RSP on success.
     */
    @Override
    public final int sciMeetingCbQueryAuthTerminalListFinish(long eventId) {
        MeetingPageData meetingPageData;
        if (0 == eventId) {
            // This error is logged under the tag MeetingManageApi rather than MEETING_LOG, so a
            // log filter on MEETING_LOG misses it.
            SciLog.e("MeetingManageApi", "MeetingManageApi sciMeetingCbQueryAuthTerminalListFinish evntId is null");
            return 1;
        }
        int resultCode = SciXBuffer.XBufGetFiledIntX(eventId, 106, 0, 0);
        if (resultCode == 0) {
            int int0 = SciXBuffer.XBufGetFiledIntX(eventId, 0, 0, 0);
            int int1 = SciXBuffer.XBufGetFiledIntX(eventId, 1, 0, 0);
            boolean bool2 = SciXBuffer.XBufGetFiledBoolX(eventId, 2, 0, false);
            boolean bool3 = SciXBuffer.XBufGetFiledBoolX(eventId, 3, 0, false);
            boolean bool4 = SciXBuffer.XBufGetFiledBoolX(eventId, 4, 0, false);
            boolean bool5 = SciXBuffer.XBufGetFiledBoolX(eventId, 5, 0, false);
            List arrayList;
            // The terminal count comes from field 6 rather than 226. A count of 0 gives a null
            // list, and a count of n reads indices 0 to n-1 of fields 201 to 209.
            int terminalCount = SciXBuffer.XBufGetFiledIntX(eventId, 6, 0, 0);
            if (terminalCount == 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                for (int i = 0; i < terminalCount; i++) {
                    String str201 = SciXBuffer.XBufGetFiledStrX(eventId, 201, i, null);
                    String str202 = SciXBuffer.XBufGetFiledStrX(eventId, 202, i, null);
                    String str203 = SciXBuffer.XBufGetFiledStrX(eventId, 203, i, null);
                    String str204 = SciXBuffer.XBufGetFiledStrX(eventId, 204, i, null);
                    int int205 = SciXBuffer.XBufGetFiledIntX(eventId, 205, i, 0);
                    String str206 = SciXBuffer.XBufGetFiledStrX(eventId, 206, i, null);
                    String str207 = SciXBuffer.XBufGetFiledStrX(eventId, 207, i, null);
                    String str208 = SciXBuffer.XBufGetFiledStrX(eventId, 208, i, null);
                    String str209 = SciXBuffer.XBufGetFiledStrX(eventId, 209, i, null);
                    // AuthTerminal takes its nine values in the same order they are read, with the
                    // int from field 205 in fifth place.
                    arrayList.add(new AuthTerminal(str201, str202, str203, str204, int205, str206, str207, str208, str209));
                }
            }
            // MeetingPageData gets the same seven-value layout that MeetingPageInfo gets in the
            // conference list handler: two ints, four booleans, then the list.
            meetingPageData = new MeetingPageData(int0, int1, bool2, bool3, bool4, bool5, arrayList);
        } else {
            meetingPageData = null;
        }
        Intent intent = new Intent("com.huawei.rcs.meeting.LIST_AUTH_TERMINAL_RSP");
        intent.putExtra("PARAM_MEETING_RESULT_CODE", resultCode);
        if (meetingPageData != null) {
            intent.putExtra("PARAM_MEETING_LIST_AUTH_TERMINAL_RESULT", meetingPageData);
        }
        LocalBroadcastManager.getInstance(MeetingManageApi.context).sendBroadcast(intent);
        SciLog.logNty("MeetingManageApi", "EVENT_MEETING_LIST_AUTH_TERMINAL_RSP, resultCode: " + resultCode);
        return 0;
    }
}
