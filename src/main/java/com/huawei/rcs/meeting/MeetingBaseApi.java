/*
 * Wraps the native SciMeeting and SciXBuffer calls in static methods that check arguments, log,
 * and turn native results into Java objects. initialize must run first. It keeps the application
 * context, registers the control callback with SciMeetingCb, initializes MeetingManageApi and then
 * starts the native meeting layer. Info queries translate a public info type through
 * switchMeetingInfoEnum before reading a field. getCurParts unpacks a native participant buffer
 * into MeetingParticipant objects, and inviteParticipants packs a MeetingGroup into a new buffer,
 * using addStrField so no string field is empty. getEventName maps a control command type to the
 * broadcast action name of its response.
 */
package com.huawei.rcs.meeting;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.sci.SciLog;
import com.huawei.sci.SciMeeting;
import com.huawei.sci.SciMeetingCb;
import com.huawei.sci.SciMeetingCb.MeetingControlCallBack;
import com.huawei.sci.SciXBuffer;

import java.util.ArrayList;
import java.util.List;

public final class MeetingBaseApi
{
    /**
     * Set by initialize and null until then. It is package-private, so any class in
     * com.huawei.rcs.meeting can read it.
     */
    static Context appContext = null;

    private static String sqcifFormat = "sqcif";

    private static String qcifFormat = "qcif";

    private static String cif4Format = "4cif";

    private static String p720Format = "720p";

    private static String p1080Format = "1080p";

    /**
     * Created once when the class loads and passed to SciMeetingCb.setMeetingControlCallback on
     * every initialize call, so repeated initialization registers the same instance.
     */
    private static MeetingControlCallBack controlCallback = new MeetingCallbackBroadcaster();

    // Maps a meeting control command type to the broadcast action of its response.
    static String getEventName(int cmdType)
    {
        // Stays null for any cmdType without a case, including the gaps such as 8 to 16, 22 to 24,
        // 56 and 63, so callers must handle a null action. For example, 17 yields
        // LOCK_MEETING_RSP, while 8 only logs an error and returns null.
        String eventName = null;
        switch (cmdType)
        {
        case 0:
            eventName = "com.huawei.rcs.meeting.MUTE_MEETING_RSP";
            break;
        case 1:
            eventName = "com.huawei.rcs.meeting.UNMUTE_MEETING_RSP";
            break;
        case 2:
            eventName = "com.huawei.rcs.meeting.CLOSE_MEETING_RSP";
            break;
        case 3:
            eventName = "com.huawei.rcs.meeting.FREE_SHARETOKEN_RSP";
            break;
        case 4:
            eventName = "com.huawei.rcs.meeting.MUTE_PARTICIPANT_RSP";
            break;
        case 5:
            eventName = "com.huawei.rcs.meeting.UNMUTE_PARTICIPANT_RSP";
            break;
        case 6:
            eventName = "com.huawei.rcs.meeting.INVITE_PARTICIPANT_RSP";
            break;
        case 7:
            eventName = "com.huawei.rcs.meeting.HANGUP_PARTICIPANT_RSP";
            break;
        case 17:
            eventName = "com.huawei.rcs.meeting.LOCK_MEETING_RSP";
            break;
        case 18:
            eventName = "com.huawei.rcs.meeting.UNLOCK_MEETING_RSP";
            break;
        case 19:
            eventName = "com.huawei.rcs.meeting.PROLONG_MEETING_RSP";
            break;
        case 20:
            eventName = "com.huawei.rcs.meeting.DELETE_OFFLINE_RSP";
            break;
        case 21:
            eventName = "com.huawei.rcs.meeting.TRANSFER_CHAIRRIGHT_RSP";
            break;
        case 25:
            eventName = "com.huawei.rcs.meeting.SET_VASMODE_RSP";
            break;
        case 26:
            eventName = "com.huawei.rcs.meeting.SET_FREEMODE_RSP";
            break;
        case 27:
            eventName = "com.huawei.rcs.meeting.SET_FIXEDMODE_RSP";
            break;
        case 28:
            eventName = "com.huawei.rcs.meeting.SET_MIXEDPICTURE_RSP";
            break;
        case 29:
            eventName = "com.huawei.rcs.meeting.SELECT_VEDIO_RSP";
            break;
        case 49:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITH_TMPPWD_RSP";
            break;
        case 50:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP";
            break;
        case 51:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_APPROVE_CHAIR_RIGHT_APP_RSP";
            break;
        case 52:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_APPLY_CHAIR_RIGHT_RSP";
            break;
        case 53:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_APPLY_CHAIR_RIGHT_WITH_PASSWORD_RSP";
            break;
        case 54:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_CANCEL_APPLY_CHAIR_RIGHT_RSP";
            break;
        case 55:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_REFUSE_APPLY_CHAIR_RIGHT_RSP";
            break;
        case 57:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_HANDS_UP_RSP";
            break;
        case 58:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_HANDS_DOWN_RSP";
            break;
        case 59:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_ALL_HANDS_DOWN_RSP";
            break;
        case 60:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_ADD_AGENDA_RSP";
            break;
        case 61:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_MODIFY_AGENDA_RSP";
            break;
        case 62:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_DELETE_AGENDA_RSP";
            break;
        case 64:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_SET_AGENDA_STATUS_RSP";
            break;
        case 65:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_CHANGE_MEDIA_TYPE_RSP";
            break;
        case 66:
            eventName = "com.huawei.rcs.meeting.EVENT_MEETING_SELECT_PARTICIPANT_VIDEO_RSP";
            break;
        default:
        {
            SciLog.e("MEETING_LOG", "MeetingBaseApi getEventName: Unknow cmdType:" + cmdType);
        }
            break;
        }
        return eventName;
    }

    public static int initialize(Context context)
    {
        // The context, the callback and MeetingManageApi are all set up before SciMeeting.initial
        // runs. They stay in place even when the native code it returns reports a failure, and
        // that code is returned unchanged.
        appContext = context;
        SciMeetingCb.setMeetingControlCallback(controlCallback);
        MeetingManageApi.init(context);
        return SciMeeting.initial();
    }

    public static int setConfigValue(int nType, int nLen, String uValue)
    {
        // A null value is refused with code 1 without reaching the native layer. nLen is passed
        // through as given and is not computed from uValue.
        if (null == uValue)
        {
            return 1;
        }
        return SciMeeting.setCfgValue(nType, nLen, uValue);
    }

    public static int getTempPwd(String confId, String bm, String fromUri)
    {
        // Only confId is logged, and the native result code is returned unchanged.
        SciLog.logApi("MeetingBaseApi", "Meeting getTempPwd " + confId);
        return SciMeeting.getTempPwd(confId, bm, null);
    }

    public static Meeting loginWithTmpPwd(String confId, String bm, String uTempPwd)
    {
        SciLog.logApi("MeetingBaseApi", "Meeting loginWithTmpPwd " + confId);
        int loginRet = SciMeeting.loginWithTmpPwd(confId, bm, uTempPwd);
        // Any non-zero native code means failure and yields null. On success a Meeting is built
        // from confId with 0L as its second argument, and only the int result code is read from
        // the login.
        if (0 != loginRet)
        {
            return null;
        }

        Meeting meeting = new Meeting(confId, 0L);
        return meeting;
    }

    public static Meeting loginWithoutStatusReport(String confId, String bm, String fromUri)
    {
        SciLog.logApi("MeetingBaseApi", "Meeting loginWithoutStatusReport " + confId);
        int loginRet = SciMeeting.loginWithoutStatusReport(confId, bm, null);
        // Same contract as loginWithTmpPwd: null for any non-zero native code, otherwise a new
        // Meeting for confId with 0L.
        if (0 != loginRet)
        {
            return null;
        }

        Meeting meeting = new Meeting(confId, 0L);
        return meeting;
    }

    public static int getInfoInt(String meetingId, int typeEnum, int param)
    {
        // Integer.MAX_VALUE is the result for a null or empty meetingId, the same value
        // switchMeetingInfoEnum returns for an unknown type.
        int ret = Integer.MAX_VALUE;
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi getInfoInt meetingId is null!");
        }
        else
        {
            // typeEnum is first translated to the native field index: for example, 4 becomes 38
            // and 11 becomes 32. An unknown type turns into Integer.MAX_VALUE, which is still
            // passed to the native call.
            ret = SciMeeting.getInfoInt(switchMeetingInfoEnum(typeEnum), param, meetingId);
        }
        return ret;
    }

    public static String getInfoStr(String meetingId, int typeEnum, int param)
    {
        // Returns null for a null or empty meetingId. Otherwise it returns the native string for
        // the translated field index.
        String str = null;
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi getInfoStr meetingId is null!");
        }
        else
        {
            str = SciMeeting.getInfoStr(switchMeetingInfoEnum(typeEnum), 0, meetingId);
        }
        return str;
    }

    public static boolean getInfoBool(String meetingId, int typeEnum, int param)
    {
        // A null or empty meetingId yields false, which a caller cannot tell apart from a field
        // that really holds false.
        boolean ret = false;
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi getInfoBool meetingId is null!");
        }
        else
        {
            ret = SciMeeting.getInfoBool(switchMeetingInfoEnum(typeEnum), 0, meetingId);
        }
        return ret;
    }

    public static List getCurParts(String meetingId)
    {
        // Never returns an empty list. A null or empty meetingId, a zero native handle or a
        // participant count of 0 each yield null, so callers must check for null rather than for
        // emptiness.
        if (TextUtils.isEmpty(meetingId))
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi getCurPartsInfo meetingId is null!");
            return null;
        }

        // The native call returns a buffer handle, where 0 means failure. Every read below goes
        // through this handle.
        long curPartsInfo = SciMeeting.getCurPartsInfo(meetingId);

        if (0 == curPartsInfo)
        {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi getCurPartsInfo SciMeeting.getCurPartsInfo failed!");
            return null;
        }
        else
        {
            int PARTS_COUNT = 223;
            // The count is read once at element index 0 with a default of 0. It bounds the loop,
            // so each per-participant field is read at element index i from 0 to partsCount - 1.
            int partsCount = SciXBuffer.XBufGetFiledIntX(curPartsInfo, PARTS_COUNT, 0, 0);
            if (partsCount == 0)
            {
                SciLog.e("MeetingBaseApi", "MeetingBaseApi partsCount is 0!");
                return null;
            }
            List parts = new ArrayList();
            // Every read passes a default (null for strings, false for flags, 0 for numbers), so a
            // field that is absent for a participant becomes that default in the
            // MeetingParticipant instead of failing.
            for (int i = 0; i < partsCount; i++)
            {
                int PART_PARTID = 201;
                // 通话ID
                String sPartid = SciXBuffer.XBufGetFiledStrX(curPartsInfo, PART_PARTID, i, null);

                int SESSION_ID = 202;
                String sSessionid = SciXBuffer.XBufGetFiledStrX(curPartsInfo, SESSION_ID, i, null);

                int PART_PHONE = 217;
                String phoneNumber = SciXBuffer.XBufGetFiledStrX(curPartsInfo, PART_PHONE, i, null);

                int PART_Email = 218;
                // 邮箱
                String sEmail = SciXBuffer.XBufGetFiledStrX(curPartsInfo, PART_Email, i, null);

                // 会议终端名称
                String siteName = SciXBuffer.XBufGetFiledStrX(curPartsInfo, 208, i, null);

                boolean invited = (SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 210,
                                i, false));

                boolean speaking = (SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 211,
                        i, false));

                boolean muted = (SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 212,
                        i, false));

                boolean handsUp = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 213,
                                i, false);
                boolean locked = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 214,
                                i, false);
                boolean chairman = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 215,
                                i, false);
                boolean host = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 216,
                                i, false);

                // camraStatus
                boolean camraStatus = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 221,
                        i, false);

                //加入时间
                long startTime = SciXBuffer.XBufGetFiledLongX(curPartsInfo, 102, i, 0);

                // joinTime is the start time read just above, not a separate buffer field.
                long joinTime = startTime;

                long inviteId = SciXBuffer.XBufGetFiledLongX(curPartsInfo, 207, i, 0);

                int role = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 204, i, 0);

                int state = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 205, i, 0);
                int voice = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 206, i, 0);
                int volume = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 209, i, 0);
                int level = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 219, i, 0);

                boolean secConfStatus = SciXBuffer.XBufGetFiledBoolX(curPartsInfo, 222, i, false);
                int secConfVideoModel = SciXBuffer.XBufGetFiledIntX(curPartsInfo, 224, i, 0);

                int PART_TERMMODEL = 225;
                int termModel = SciXBuffer.XBufGetFiledIntX(curPartsInfo, PART_TERMMODEL, i, 0);

                // Every element added is a MeetingParticipant, so callers of the raw List can cast
                // each entry. The constructor receives joinTime second and a fixed 0 third.
                MeetingParticipant meetingParticipant = new MeetingParticipant(meetingId, joinTime,
                        0, sPartid, sSessionid, role,
                        state, voice, volume, level,
                        inviteId,
                        invited, speaking, muted,
                        handsUp, locked, chairman, host, camraStatus,
                        phoneNumber, sEmail, siteName, secConfStatus, secConfVideoModel, termModel);

                parts.add(meetingParticipant);
            }
            return parts;
        }

    }

    /**
     * Returns 1 unless the native invite is reached, in which case the native code is returned.
     * meetingPartInviteParam itself must be non-null, because getName is called on it before any
     * check. An empty name or a null sections array is logged and refused with 1.
     */
    public static int inviteParticipants(MeetingGroup meetingPartInviteParam)
    {
        int ret = 1;
        if (TextUtils.isEmpty(meetingPartInviteParam.getName()))
        {
            SciLog.e("MeetingBaseApi", "MeetingBaseApi inviteParticipants meetingId is null!");
        }
        else if (meetingPartInviteParam.getSections() == null)
        {
            SciLog.e("MeetingBaseApi",
                    "MeetingBaseApi inviteParticipants meetingPartInviteParam.getPartInviteArray() is null!");
        }
        else
        {
            // A fresh buffer is created on each call. If creation returns 0, nothing is sent and 1
            // is returned.
            long parts = SciXBuffer.XBufCreate("meetingPartInviteParam");
            if (0 == parts)
            {
                SciLog.e("MeetingBaseApi",
                        "MeetingBaseApi inviteParticipants SciXBuffer.XBufCreate failed!");
            }
            else
            {
                SciLog.logApi("MeetingBaseApi", "Meeting inviteParticipants " + meetingPartInviteParam.getName()
                        );

                // The header holds the participant count, the group name and the group id,
                // followed by the per-participant fields. The count written is the sections
                // length, which equals the number of loop passes below.
                int PART_NUM = 2324;
                int size = meetingPartInviteParam.getSections().length;
                SciXBuffer.XBufAddIntValue(parts, PART_NUM, size);

                int MEETING_NUMBER = 2304;
                SciXBuffer.XBufAddStr(parts, MEETING_NUMBER, meetingPartInviteParam.getName());

                int SUBJECT = 2310;
                SciXBuffer.XBufAddLong(parts, SUBJECT, meetingPartInviteParam.getId());

                // For each section, six string fields go through addStrField, then the role and
                // host flag are added directly, in the same order for every participant. Entries
                // of the sections array must be non-null, since getNumber is called on each one.
                for (int i = 0; i < size; i++)
                {
                    PartInviteItem part = meetingPartInviteParam.getSections()[i];

                    int PART_PHONE = 2325;
                    addStrField(parts, PART_PHONE, part.getNumber());

                    int PART_NAME = 2326;
                    addStrField(parts, PART_NAME, part.getDisplayName());

                    int PART_HPHONE = 2327;
                    addStrField(parts, PART_HPHONE, part.getPhoneNumber());

                    int PART_NUMBER = 2328;
                    addStrField(parts, PART_NUMBER, part.getAccountNumber());
                    int PART_CALL_MEDIA = 2331;
                    addStrField(parts, PART_CALL_MEDIA, part.getEmail());
                    int PART_SITE_NAME = 2332;
                    addStrField(parts, PART_SITE_NAME, part.getSiteName());

                    int PART_ROLE = 2329;
                    SciXBuffer.XBufAddIntValue(parts, PART_ROLE, part.getRole());

                    int PART_MASTER = 2330;
                    SciXBuffer.XBufAddBool(parts, PART_MASTER, part.isHost());
                }

                // The filled buffer goes to the native invite, and its return code becomes the
                // method result.
                ret = SciMeeting.inviteParts(parts);
            }
        }
        return ret;
    }

    public static long addPart(String strMeetingID, String strSiteID, String reserved)
    {
        // Logs the meeting id and returns the native long unchanged, with no argument checks.
        SciLog.logApi("MeetingBaseApi", "Meeting addPart " + strMeetingID);
        return SciMeeting.addPart(strMeetingID, strSiteID, reserved);
    }

    /**
     * Translates the public info type used by getInfoInt, getInfoStr and getInfoBool into the
     * native field index. The mapping is not an identity: 0 and 1 map to themselves, 2 becomes 3,
     * 3 becomes 4, 4 becomes 38, 41 becomes 19 and 44 becomes 54. Any value outside 0 to 44 is
     * logged and returns Integer.MAX_VALUE.
     */
    private static int switchMeetingInfoEnum(int infoEnum)
    {
        int address = Integer.MAX_VALUE;
        switch (infoEnum)
        {
        case 0:
            address = 0;
            break;
        case 1:
            address = 1;
            break;
        case 2:
            address = 3;
            break;
        case 3:
            address = 4;
            break;
        case 4:
            address = 38;
            break;
        case 5:
            address = 5;
            break;
        case 6:
            address = 6;
            break;
        case 7:
            address = 7;
            break;
        case 8:
            address = 8;
            break;
        case 9:
            address = 9;
            break;
        case 10:
            address = 10;
            break;
        case 11:
            address = 32;
            break;
        case 12:
            address = 13;
            break;
        case 13:
            address = 26;
            break;
        case 14:
            address = 27;
            break;
        case 15:
            address = 28;
            break;
        case 16:
            address = 29;
            break;
        case 17:
            address = 30;
            break;
        case 18:
            address = 31;
            break;
        case 19:
            address = 20;
            break;
        case 20:
            address = 21;
            break;
        case 21:
            address = 22;
            break;
        case 22:
            address = 23;
            break;
        case 23:
            address = 24;
            break;
        case 24:
            address = 33;
            break;
        case 25:
            address = 34;
            break;
        case 26:
            address = 35;
            break;
        case 27:
            address = 36;
            break;
        case 28:
            address = 25;
            break;
        case 29:
            address = 37;
            break;
        case 30:
            address = 39;
            break;
        case 31:
            address = 40;
            break;
        case 32:
            address = 41;
            break;
        case 33:
            address = 42;
            break;
        case 34:
            address = 43;
            break;
        case 35:
            address = 44;
            break;
        case 36:
            address = 45;
            break;
        case 37:
            address = 46;
            break;
        case 38:
            address = 47;
            break;
        case 39:
            address = 48;
            break;
        case 40:
            address = 50;
            break;
        case 41:
            address = 19;
            break;
        case 42:
            address = 52;
            break;
        case 43:
            address = 53;
            break;
        case 44:
            address = 54;
            break;
        default:
        {
            SciLog.e("MEETING_LOG", "MeetingBaseApi switchMeetingInfoEnum: Unknow Meeting Info Enum:"
                    + infoEnum);
        }
            break;
        }
        return address;
    }

    /**
     * Replaces a null or empty value with a single space. As a result, each participant always
     * adds one entry per string field to the buffer, even when a value is missing.
     */
    private static void addStrField(long xbuf, int pnFieldIndex, String pszValue)
    {
        if (TextUtils.isEmpty(pszValue))
        {
            pszValue = " ";
        }

        SciXBuffer.XBufAddStr(xbuf, pnFieldIndex, pszValue);
    }
}
