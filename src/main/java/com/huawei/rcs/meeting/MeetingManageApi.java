/*
 * Static front end for meeting and template management. Each public call checks its input, packs
 * the request into a native SciXBuffer handle as tagged int, long, bool and string fields, and
 * passes that handle to the matching SciMeeting call, returning its int result. A local check that
 * fails returns 1, the same value the code treats as a failed SciMeeting call. init stores the
 * Context and registers one shared callback object with SciMeetingCb, and no other method checks
 * that init ran. getEventName turns a command type number into a response event name, and addStr
 * is the shared helper for string fields that must not be empty.
 */
package com.huawei.rcs.meeting;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeeting;
import com.huawei.sci.SciMeetingCb;
import com.huawei.sci.SciXBuffer;

import java.util.List;

public final class MeetingManageApi
{

    /**
     * Package-visible Context set by init; a null argument to init leaves the previous value
     * untouched.
     */
    static Context context;
    /**
     * One callback instance is built at class load, and every successful init registers this same
     * object, so repeated init calls create no new ones.
     */
    private static SciMeetingCb.MeetingManageCallBack callback = new MeetingManageCallback();

    // Maps a meeting management command type to the name of its response event.
    static String getEventName(int type)
    {
        String s;
        switch (type)
        {
        case 30:
            s = "com.huawei.rcs.meeting.WEBLOGIN_RSP";
            break;
        case 32:
            s = "com.huawei.rcs.meeting.MODIFY_MEETING_RSP";
            break;
        case 33:
            s = "com.huawei.rcs.meeting.REMOVE_MEETING_RSP";
            break;
        case 36:
            s = "com.huawei.rcs.meeting.CREATE_TEMPLATE_RSP";
            break;
        case 37:
            s = "com.huawei.rcs.meeting.MODIFY_TEMPLATE_RSP";
            break;
        case 38:
            s = "com.huawei.rcs.meeting.REMOVE_TEMPLATE_RSP";
            break;
        case 67:
            s = "com.huawei.rcs.meeting.MODIFY_USER_PASSWORD_RSP";
            break;
        // Types without a mapping, such as 31 or 34, are logged and yield null, so a caller must
        // null-check before using the name.
        default:
            SciLog.e("MEETING_LOG", "MeetingManageApi getEventName: Unknow cmdType:" + type);
            s = null;
            break;
        }
        return s;
    }

    /**
     * Returns 1 for a null Context and changes nothing. Otherwise it stores the Context, registers
     * the callback and returns 0. Calling it again replaces the stored Context and registers the
     * callback again.
     */
    protected static int init(Context ctx)
    {
        int i;
        if (ctx == null)
        {
            i = 1;
        } else
        {
            context = ctx;
            SciMeetingCb.setMeetingManageCallback(callback);
            i = 0;
        }
        return i;
    }

    /**
     * Sends no buffer; it logs the call and returns whatever SciMeeting.weblogout reports.
     */
    public static int logout()
    {
        SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi logout.");
        return SciMeeting.weblogout();
    }

    /**
     * Builds a schedule request from a MeetingPartInfo. Returns 1 when the info is null, when the
     * buffer cannot be created or when any participant is null; otherwise returns the code from
     * SciMeeting.scheduleConference.
     */
    public static int scheduleMeeting(MeetingPartInfo meetinginfo)
    {
        int i;
        if (meetinginfo == null)
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi scheduleMeeting meetingInfo is null.");
            i = 1;
        } else
        {
            // A zero handle means the native buffer was not created, so nothing is added and the
            // call fails with 1.
            long l = SciXBuffer.XBufCreate("scheduleMeeting");
            if (0L == l)
            {
                SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi scheduleMeeting SciXBuffer.XBufCreate failed!");
                i = 1;
            } else
            {
                // Top-level strings go in through XBufAddStr directly, so a null or empty name,
                // number, description or email reaches the buffer as given. Attendee strings
                // differ, because they pass through addStr.
                SciXBuffer.XBufAddStr(l, 2425, meetinginfo.getNumber());
                SciXBuffer.XBufAddInt(l, 2426, meetinginfo.getRole());
                SciXBuffer.XBufAddLong(l, 2427, meetinginfo.getStartTime());
                SciXBuffer.XBufAddInt(l, 2428, meetinginfo.getState());
                SciXBuffer.XBufAddStr(l, 2430, meetinginfo.getName());
                SciXBuffer.XBufAddInt(l, 2431, meetinginfo.getVolume());
                SciXBuffer.XBufAddStr(l, 2432, meetinginfo.getDescription());
                // A fixed string value is sent with every schedule request; modifyMeeting does not
                // send this tag.
                SciXBuffer.XBufAddStr(l, 2434, "MOBILE");
                SciXBuffer.XBufAddStr(l, 2436, meetinginfo.getEmail());
                SciXBuffer.XBufAddInt(l, 2454, meetinginfo.getPriority());
                SciXBuffer.XBufAddBool(l, 2312, meetinginfo.isMuted());
                SciXBuffer.XBufAddBool(l, 2313, meetinginfo.isLocked());
                // The level is sent only for volume values 2, 3, 6 and 7, and any other volume
                // sends 0 under the same tag. For example, volume 3 with level 5 sends 5, while
                // volume 1 with level 5 sends 0.
                if (meetinginfo.getVolume() == 2 || meetinginfo.getVolume() == 6 || meetinginfo.getVolume() == 3 || meetinginfo.getVolume() == 7)
                {
                    SciXBuffer.XBufAddInt(l, 2433, meetinginfo.getLevel());
                } else
                {
                    SciXBuffer.XBufAddInt(l, 2433, 0);
                }
                List list = meetinginfo.getParticipants();
                // A null participant list skips the count and all attendee fields; an empty list
                // still writes a count of 0.
                if (list != null)
                {
                    int k = list.size();
                    // The count is written before the attendee fields, and each attendee then adds
                    // eight fields in this order. Three attendees therefore give a count of 3
                    // followed by 24 fields.
                    SciXBuffer.XBufAddInt(l, 2444, k);
                    int j = 0;
                    while (j < k) 
                    {
                        Attendee attendee = (Attendee)list.get(j);
                        // A null entry aborts the whole request: the buffer is deleted and 1 is
                        // returned, so nothing is sent for the earlier attendees either.
                        if (attendee == null)
                        {
                            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), (new StringBuilder()).append("").append("MeetingManageApi scheduleMeeting : the %d attendee is null.").append(j).toString());
                            SciXBuffer.XBufDelete(l);
                            return 1;
                        }
                        // Attendee strings use addStr, so a missing value is sent as a single
                        // space rather than as null or empty.
                        addStr(l, 2445, attendee.getName());
                        addStr(l, 2446, attendee.getNumber());
                        addStr(l, 2447, attendee.getEmail());
                        addStr(l, 2448, attendee.getPhone());
                        addStr(l, 2449, attendee.getMobile());
                        addStr(l, 2450, attendee.getAccount());
                        addStr(l, 2452, attendee.getAddress());
                        SciXBuffer.XBufAddInt(l, 2451, attendee.getRole());
                        j++;
                    }
                }
                SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi scheduleMeeting.");
                i = SciMeeting.scheduleConference(l);
                // Both branches return the scheduleConference result; a result of 1 only adds an
                // error log.
                if (1 == i)
                {
                    SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi scheduleMeeting : scheduleConference failed.");
                    return i;
                }
            }
        }
        return i;
    }

    /**
     * A null or empty id is rejected with 1 before any native call; any other id goes to
     * SciMeeting.removeConference unchanged.
     */
    public static int removeMeeting(String meetingId)
    {
        int i;
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi removeMeeting meetingId is null.");
            i = 1;
        } else
        {
            SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi removeMeeting.");
            i = SciMeeting.removeConference(meetingId);
        }
        return i;
    }

    /**
     * Builds a modify request from the same MeetingPartInfo type as scheduleMeeting. It returns 1
     * under the same rules: null info, a failed buffer or a null attendee.
     */
    public static int modifyMeeting(MeetingPartInfo meetinginfo)
    {
        int i;
        if (meetinginfo == null)
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyMeeting newMeetingInfo is null.");
            i = 1;
        } else
        {
            long l = SciXBuffer.XBufCreate("modifyMeeting");
            if (0L == l)
            {
                SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyMeeting SciXBuffer.XBufCreate failed!");
                i = 1;
            } else
            {
                // Unlike scheduleMeeting, this request also carries the title and a constant 0
                // under its own tag. It leaves out the email and the fixed string field.
                SciXBuffer.XBufAddStr(l, 2304, meetinginfo.getTitle());
                SciXBuffer.XBufAddInt(l, 2424, 0);
                SciXBuffer.XBufAddStr(l, 2430, meetinginfo.getName());
                SciXBuffer.XBufAddStr(l, 2425, meetinginfo.getNumber());
                SciXBuffer.XBufAddInt(l, 2426, meetinginfo.getRole());
                SciXBuffer.XBufAddInt(l, 2428, meetinginfo.getState());
                SciXBuffer.XBufAddInt(l, 2431, meetinginfo.getVolume());
                SciXBuffer.XBufAddLong(l, 2427, meetinginfo.getStartTime());
                SciXBuffer.XBufAddStr(l, 2432, meetinginfo.getDescription());
                // The level is sent as given for every volume value, whereas scheduleMeeting sends
                // it only for volumes 2, 3, 6 and 7.
                SciXBuffer.XBufAddInt(l, 2433, meetinginfo.getLevel());
                SciXBuffer.XBufAddInt(l, 2454, meetinginfo.getPriority());
                SciXBuffer.XBufAddBool(l, 2312, meetinginfo.isMuted());
                SciXBuffer.XBufAddBool(l, 2313, meetinginfo.isLocked());
                List list = meetinginfo.getParticipants();
                // Same participant rules as scheduleMeeting: a null list sends no count, and a
                // null entry deletes the buffer and returns 1.
                if (list != null)
                {
                    int k = list.size();
                    SciXBuffer.XBufAddInt(l, 2444, k);
                    int j = 0;
                    while (j < k) 
                    {
                        Attendee attendee = (Attendee)list.get(j);
                        if (attendee == null)
                        {
                            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), (new StringBuilder()).append("").append("MeetingManageApi modifyMeeting : the %d attendee is null.").append(j).toString());
                            SciXBuffer.XBufDelete(l);
                            return 1;
                        }
                        // The eight attendee fields match scheduleMeeting but are added in a
                        // different order: account comes before email, and role before address.
                        addStr(l, 2445, attendee.getName());
                        addStr(l, 2446, attendee.getNumber());
                        addStr(l, 2450, attendee.getAccount());
                        addStr(l, 2447, attendee.getEmail());
                        addStr(l, 2448, attendee.getPhone());
                        addStr(l, 2449, attendee.getMobile());
                        SciXBuffer.XBufAddInt(l, 2451, attendee.getRole());
                        addStr(l, 2452, attendee.getAddress());
                        j++;
                    }
                }
                SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyMeeting.");
                i = SciMeeting.modifyConference(l);
                // Either branch returns the modifyConference result; 1 only adds a log.
                if (1 == i)
                {
                    SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyConference : modifyConference failed.");
                    return i;
                }
            }
        }
        return i;
    }

    /**
     * Rejects a null or empty id with 1; the index is passed to queryConferenceDetail without any
     * range check.
     */
    public static int displayMeeting(String meetingId, int index)
    {
        int j;
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi displayMeeting meetingId is null.");
            j = 1;
        } else
        {
            SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi displayMeeting.");
            j = SciMeeting.queryConferenceDetail(meetingId, index);
        }
        return j;
    }

    /**
     * Builds a list query from a MeetingListResult whose conditions must form a non-empty list. A
     * null list, an empty list, a failed buffer or a null condition returns 1.
     */
    public static int listMeeting(MeetingListResult meetinglistresult)
    {
        List list = meetinglistresult.getItems();
        int i;
        if (list == null)
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listMeeting conditionList is null.");
            i = 1;
        } else
        {
            int j = list.size();
            if (j == 0)
            {
                SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listMeeting conditionList.size() is 0!");
                i = 1;
            } else
            {
                long l = SciXBuffer.XBufCreate("listMeeting");
                if (0L == l)
                {
                    SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listMeeting SciXBuffer.XBufCreate failed!");
                    i = 1;
                } else
                {
                    // Paging and field options are written before the conditions: field flags, the
                    // more flag, page index, page size and the complete flag.
                    SciXBuffer.XBufAddInt(l, 2469, meetinglistresult.getFieldFlags());
                    SciXBuffer.XBufAddBool(l, 2471, meetinglistresult.hasMore());
                    SciXBuffer.XBufAddInt(l, 2467, meetinglistresult.getPageIndex());
                    SciXBuffer.XBufAddInt(l, 2468, meetinglistresult.getPageSize());
                    SciXBuffer.XBufAddBool(l, 2472, meetinglistresult.isComplete());
                    // The condition count precedes the conditions, and each condition adds three
                    // fields. Two conditions give a count of 2 followed by six fields: key type,
                    // value and match type, twice.
                    SciXBuffer.XBufAddInt(l, 2350, j);
                    int k = 0;
                    while (k < j) 
                    {
                        // Elements are cast to MeetingListCondition; a null element deletes the
                        // buffer and returns 1 before anything is sent.
                        MeetingListCondition meetinglistcondition = (MeetingListCondition)list.get(k);
                        if (meetinglistcondition == null)
                        {
                            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), (new StringBuilder()).append("").append("MeetingManageApi modifyMeeting : the ListMeetingCondition is null.").append(k).toString());
                            SciXBuffer.XBufDelete(l);
                            return 1;
                        }
                        SciXBuffer.XBufAddInt(l, 2464, meetinglistcondition.getKeyType());
                        // The condition value goes through addStr, so an empty value is sent as a
                        // single space.
                        addStr(l, 2465, meetinglistcondition.getValue());
                        SciXBuffer.XBufAddInt(l, 2466, meetinglistcondition.getMatchType());
                        k++;
                    }
                    SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listMeeting.");
                    i = SciMeeting.queryConferenceList(l);
                    // Either branch returns the queryConferenceList result; 1 only adds a log.
                    if (1 == i)
                    {
                        SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listMeeting : queryConferenceList failed.");
                        return i;
                    }
                }
            }
        }
        return i;
    }

    /**
     * Builds a template creation request. Returns 1 for a null template, a failed buffer or a null
     * attendee; otherwise returns the code from SciMeeting.createTemplate.
     */
    public static int createTemplate(MeetingTemplate meetingtemplate)
    {
        // This call is logged before the null check, so rejected calls still appear in the API
        // log; the other request builders log just before submission.
        SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi createTemplate.");
        int i;
        if (meetingtemplate == null)
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi createTemplate meetingTemplate is null.");
            i = 1;
        } else
        {
            long l = SciXBuffer.XBufCreate("createTemplate");
            if (0L == l)
            {
                SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi createTemplate SciXBuffer.XBufCreate failed!");
                i = 1;
            } else
            {
                // Top-level template strings are added directly, so a null or empty subject,
                // location or organizer is passed through as given.
                SciXBuffer.XBufAddStr(l, 2455, meetingtemplate.getSubject());
                SciXBuffer.XBufAddInt(l, 2426, meetingtemplate.getType());
                SciXBuffer.XBufAddLong(l, 2427, meetingtemplate.getStartTime());
                SciXBuffer.XBufAddInt(l, 2428, meetingtemplate.getDuration());
                SciXBuffer.XBufAddStr(l, 2430, meetingtemplate.getLocation());
                SciXBuffer.XBufAddInt(l, 2431, meetingtemplate.getRecurrence());
                SciXBuffer.XBufAddStr(l, 2432, meetingtemplate.getOrganizer());
                // The reminder is sent only for recurrence 2, 3, 6 or 7. For example, recurrence 6
                // with reminder 15 sends 15, while recurrence 0 sends 0 whatever the reminder is.
                if (meetingtemplate.getRecurrence() == 2 || meetingtemplate.getRecurrence() == 6 || meetingtemplate.getRecurrence() == 3 || meetingtemplate.getRecurrence() == 7)
                {
                    SciXBuffer.XBufAddInt(l, 2433, meetingtemplate.getReminder());
                } else
                {
                    SciXBuffer.XBufAddInt(l, 2433, 0);
                }
                List list = meetingtemplate.getAttendees();
                // A null attendee list sends no count, and an empty one sends 0. Each attendee
                // adds eight fields, with address placed before account.
                if (list != null)
                {
                    int k = list.size();
                    SciXBuffer.XBufAddInt(l, 2444, k);
                    int j = 0;
                    while (j < k) 
                    {
                        Attendee attendee = (Attendee)list.get(j);
                        // A null attendee deletes the buffer and returns 1, dropping the whole
                        // request.
                        if (attendee == null)
                        {
                            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), (new StringBuilder()).append("").append("MeetingManageApi createTemplate : the %d attendee is null.").append(j).toString());
                            SciXBuffer.XBufDelete(l);
                            return 1;
                        }
                        addStr(l, 2445, attendee.getName());
                        addStr(l, 2446, attendee.getNumber());
                        addStr(l, 2447, attendee.getEmail());
                        addStr(l, 2448, attendee.getPhone());
                        addStr(l, 2449, attendee.getMobile());
                        addStr(l, 2452, attendee.getAddress());
                        addStr(l, 2450, attendee.getAccount());
                        SciXBuffer.XBufAddInt(l, 2451, attendee.getRole());
                        j++;
                    }
                }
                i = SciMeeting.createTemplate(l);
                // Either branch returns the createTemplate result; 1 only adds a log.
                if (1 == i)
                {
                    SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi creatTemplate : creatTemplate failed.");
                    return i;
                }
            }
        }
        return i;
    }

    /**
     * Sends the template id straight to SciMeeting without validation; any int, including 0 or a
     * negative value, is passed on.
     */
    public static int removeTemplate(int templateId)
    {
        SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi removeTemplate.");
        return SciMeeting.removeTemplate(templateId);
    }

    /**
     * Builds a template modify request under the same null, buffer and attendee rules as
     * createTemplate, with each failure returning 1.
     */
    public static int modifyTemplate(MeetingTemplate meetingtemplate)
    {
        int i;
        if (meetingtemplate == null)
        {
            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyTemplate newTemplate is null.");
            i = 1;
        } else
        {
            long l = SciXBuffer.XBufCreate("modifyTemplate");
            if (0L == l)
            {
                SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyTemplate SciXBuffer.XBufCreate failed!");
                i = 1;
            } else
            {
                // Unlike createTemplate, this request carries the template status and has no
                // reminder field at all, whatever the recurrence.
                SciXBuffer.XBufAddInt(l, 2454, meetingtemplate.getStatus());
                SciXBuffer.XBufAddStr(l, 2455, meetingtemplate.getSubject());
                SciXBuffer.XBufAddInt(l, 2426, meetingtemplate.getType());
                SciXBuffer.XBufAddLong(l, 2427, meetingtemplate.getStartTime());
                SciXBuffer.XBufAddInt(l, 2428, meetingtemplate.getDuration());
                SciXBuffer.XBufAddStr(l, 2430, meetingtemplate.getLocation());
                SciXBuffer.XBufAddInt(l, 2431, meetingtemplate.getRecurrence());
                SciXBuffer.XBufAddStr(l, 2432, meetingtemplate.getOrganizer());
                List list = meetingtemplate.getAttendees();
                // Attendee handling matches createTemplate: a null list means no count, and a null
                // entry deletes the buffer and returns 1.
                if (list != null)
                {
                    int k = list.size();
                    SciXBuffer.XBufAddInt(l, 2444, k);
                    int j = 0;
                    while (j < k) 
                    {
                        Attendee attendee = (Attendee)list.get(j);
                        if (attendee == null)
                        {
                            SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), (new StringBuilder()).append("").append("MeetingManageApi createTemplate : the %d attendee is null.").append(j).toString());
                            SciXBuffer.XBufDelete(l);
                            return 1;
                        }
                        addStr(l, 2445, attendee.getName());
                        addStr(l, 2446, attendee.getNumber());
                        addStr(l, 2447, attendee.getEmail());
                        addStr(l, 2448, attendee.getPhone());
                        addStr(l, 2449, attendee.getMobile());
                        addStr(l, 2452, attendee.getAddress());
                        addStr(l, 2450, attendee.getAccount());
                        SciXBuffer.XBufAddInt(l, 2451, attendee.getRole());
                        j++;
                    }
                }
                SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyTemplate.");
                i = SciMeeting.modifyTemplate(l);
                // Either branch returns the modifyTemplate result; 1 only adds a log.
                if (1 == i)
                {
                    SciLog.e((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi modifyTemplate : modifyTemplate failed.");
                    return i;
                }
            }
        }
        return i;
    }

    /**
     * Logs and forwards the id to queryTemplateDetail without checks, returning its code.
     */
    public static int displayTemplate(int templateId)
    {
        SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi displayTemplate.");
        return SciMeeting.queryTemplateDetail(templateId);
    }

    /**
     * Takes no filter; it logs and returns the queryTemplateList code.
     */
    public static int listTemplate()
    {
        SciLog.logApi((new StringBuilder()).append("").append("MeetingManageApi").toString(), "MeetingManageApi listTemplate.");
        return SciMeeting.queryTemplateList();
    }

    /**
     * Adds a string field, replacing null or empty input with a single space. A null or "" value
     * is therefore sent as " ", while "abc" is sent unchanged.
     */
    private static void addStr(long buffer, int tag, String s)
    {
        String value;
        if (TextUtils.isEmpty(s))
        {
            value = " ";
        } else
        {
            value = s;
        }
        SciXBuffer.XBufAddStr(buffer, tag, value);
    }
}
