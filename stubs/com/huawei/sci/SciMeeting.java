package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's meeting API and the meeting server behind it.
 * Management side: the server keeps the meetings scheduled through it and the templates created
 * through it; schedule, modify, remove, list and detail queries are answered from them (result
 * field 106 = 0) through SciMeetingCb's manage listener.
 * Control side: logging in to a meeting makes the user its first participant (login stage 3),
 * invited participants join, and each control operation (mute, lock, prolong, modes, hands up ...)
 * is answered with its operation code (field 104) and result 0 through the control listener.
 * Every answer is posted, never given inside the request call.
 */
public class SciMeeting
{
    /** Login stage reported once the user is in the meeting. */
    private static final int STAGE_IN_MEETING = 3;

    private static final int OP_MUTE_ALL = 0;
    private static final int OP_UNMUTE_ALL = 1;
    private static final int OP_CLOSE = 2;
    private static final int OP_MUTE_PART = 4;
    private static final int OP_UNMUTE_PART = 5;
    private static final int OP_INVITE = 6;
    private static final int OP_HANGUP_PART = 7;
    private static final int OP_LOCK = 17;
    private static final int OP_UNLOCK = 18;
    private static final int OP_PROLONG = 19;
    private static final int OP_DELETE_OFFLINE = 20;
    private static final int OP_TRANSFER_CHAIR = 21;
    private static final int OP_FREE_MODE = 26;
    private static final int OP_FIXED_MODE = 27;
    private static final int OP_MIXED_PICTURE = 28;
    private static final int OP_SELECT_VIDEO = 29;
    private static final int OP_LOGIN_WITH_TMP_PWD = 49;
    private static final int OP_HANDS_UP = 57;
    private static final int OP_HANDS_DOWN = 58;

    private static final int MANAGE_MODIFY_MEETING = 32;
    private static final int MANAGE_REMOVE_MEETING = 33;
    private static final int MANAGE_CREATE_TEMPLATE = 36;
    private static final int MANAGE_MODIFY_TEMPLATE = 37;
    private static final int MANAGE_REMOVE_TEMPLATE = 38;

    private static final int EV_SCHEDULE = 1;
    private static final int EV_DETAIL = 2;
    private static final int EV_LIST = 3;
    private static final int EV_TEMPLATE_LIST = 4;
    private static final int EV_TEMPLATE_DETAIL = 5;
    private static final int EV_MANAGE_OPT = 6;
    private static final int EV_LOGIN_STATE = 7;
    private static final int EV_CTRL_OPT = 8;
    private static final int EV_PART_JOIN = 9;
    private static final int EV_TMP_PWD = 10;
    private static final int EV_LOGIN_NO_REPORT = 11;
    private static final int EV_CANCEL_INVITING = 12;
    private static final int EV_CONF_STATE = 13;

    /** Request fields of a meeting (schedule, modify) and the answer field of each. */
    private static final int[][] MEETING_FIELDS = {
        {2425, 211}, {2426, 212}, {2427, 213}, {2428, 214}, {2430, 216}, {2431, 217},
        {2432, 221}, {2436, 227}, {2433, 223}, {2312, 230}, {2313, 231}
    };

    /** Request fields of a template (subject, type, start, length, location, recurrence, organizer,
     * reminder) and the answer field of each; 211 is the template id. */
    private static final int[][] TEMPLATE_FIELDS = {
        {2455, 212}, {2426, 214}, {2427, 215}, {2428, 216}, {2430, 217}, {2431, 218}, {2432, 219},
        {2433, 221}
    };

    /** Request fields of an attendee and the answer field of each. */
    private static final int[][] ATTENDEE_FIELDS = {
        {2445, 202}, {2446, 204}, {2448, 205}, {2452, 206}, {2449, 208}, {2447, 207},
        {2450, 209}, {2451, 203}
    };

    private static final Map<String, Map<Integer, Object>> MEETINGS =
        new LinkedHashMap<String, Map<Integer, Object>>();

    private static final Map<Integer, Map<Integer, Object>> TEMPLATES =
        new LinkedHashMap<Integer, Map<Integer, Object>>();

    /** Participants (numbers) of the meetings the user is logged in to. */
    private static final Map<String, List<String>> CONFS = new HashMap<String, List<String>>();

    private static int sNextMeeting = 100000;

    private static int sNextTemplate = 1;

    public static int initial()
    {
        return 0;
    }

    public static int setCfgValue(int type, int len, String value)
    {
        SciStore.put("meeting." + type + "." + len, value);
        return 0;
    }

    // ---- management ------------------------------------------------------------------------

    public static int scheduleConference(long request)
    {
        Map<Integer, Object> m = readMeeting(request);
        String id;
        synchronized (MEETINGS)
        {
            id = String.valueOf(sNextMeeting++);
            m.put(Integer.valueOf(101), id);
            Object number = m.get(Integer.valueOf(211));
            if (number == null || String.valueOf(number).trim().length() == 0)
            {
                m.put(Integer.valueOf(211), id);
            }
            m.put(Integer.valueOf(219), me());
            m.put(Integer.valueOf(220), me());
            MEETINGS.put(id, m);
        }
        answer(EV_SCHEDULE, meetingBuffer(m));
        return 0;
    }

    public static int modifyConference(long request)
    {
        String id = SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null);
        Map<Integer, Object> changes = readMeeting(request);
        int result = 1;
        synchronized (MEETINGS)
        {
            Map<Integer, Object> m = MEETINGS.get(id);
            if (m != null)
            {
                m.putAll(changes);
                m.put(Integer.valueOf(101), id);
                result = 0;
            }
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_MODIFY_MEETING, result));
        return 0;
    }

    public static int removeConference(String meetingId)
    {
        int result;
        synchronized (MEETINGS)
        {
            result = (MEETINGS.remove(meetingId) != null) ? 0 : 1;
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_REMOVE_MEETING, result));
        return 0;
    }

    public static int queryConferenceDetail(String meetingId, int arg)
    {
        Map<Integer, Object> m;
        synchronized (MEETINGS)
        {
            m = MEETINGS.get(meetingId);
        }
        long rsp;
        if (m == null)
        {
            rsp = SciXBuffer.XBufCreate("MeetingDetail");
            SciXBuffer.XBufAddInt(rsp, 106, 1);
        }
        else
        {
            rsp = meetingBuffer(m);
        }
        answer(EV_DETAIL, rsp);
        return 0;
    }

    public static int queryConferenceList(long request)
    {
        SciXBuffer.XBufDelete(request);
        List<Map<Integer, Object>> all;
        synchronized (MEETINGS)
        {
            all = new ArrayList<Map<Integer, Object>>(MEETINGS.values());
        }
        long rsp = SciXBuffer.XBufCreate("MeetingList");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        SciXBuffer.XBufAddInt(rsp, 0, all.size());
        SciXBuffer.XBufAddInt(rsp, 1, 0);
        SciXBuffer.XBufAddBool(rsp, 2, true);
        SciXBuffer.XBufAddBool(rsp, 3, false);
        SciXBuffer.XBufAddBool(rsp, 4, true);
        SciXBuffer.XBufAddBool(rsp, 5, false);
        SciXBuffer.XBufAddInt(rsp, 226, all.size());
        for (Map<Integer, Object> m : all)
        {
            for (int key : new int[] {101, 218, 216, 227, 211, 229, 228, 212, 213, 214, 217, 224})
            {
                addField(rsp, key, m.get(Integer.valueOf(key)));
            }
        }
        answer(EV_LIST, rsp);
        return 0;
    }

    public static int createTemplate(long request)
    {
        Map<Integer, Object> t = readTemplate(request);
        synchronized (TEMPLATES)
        {
            int id = sNextTemplate++;
            t.put(Integer.valueOf(211), Integer.valueOf(id));
            TEMPLATES.put(Integer.valueOf(id), t);
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_CREATE_TEMPLATE, 0));
        return 0;
    }

    public static int modifyTemplate(long request)
    {
        Integer id = Integer.valueOf(SciXBuffer.XBufGetFiledIntX(request, 2454, 0, 0));
        Map<Integer, Object> changes = readTemplate(request);
        int result = 1;
        synchronized (TEMPLATES)
        {
            Map<Integer, Object> t = TEMPLATES.get(id);
            if (t != null)
            {
                t.putAll(changes);
                t.put(Integer.valueOf(211), id);
                result = 0;
            }
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_MODIFY_TEMPLATE, result));
        return 0;
    }

    public static int removeTemplate(int templateId)
    {
        int result;
        synchronized (TEMPLATES)
        {
            result = (TEMPLATES.remove(Integer.valueOf(templateId)) != null) ? 0 : 1;
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_REMOVE_TEMPLATE, result));
        return 0;
    }

    public static int queryTemplateList()
    {
        List<Map<Integer, Object>> all;
        synchronized (TEMPLATES)
        {
            all = new ArrayList<Map<Integer, Object>>(TEMPLATES.values());
        }
        long rsp = SciXBuffer.XBufCreate("TemplateList");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        SciXBuffer.XBufAddInt(rsp, 223, all.size());
        for (Map<Integer, Object> t : all)
        {
            for (int key : new int[] {211, 212, 216, 218, 215})
            {
                addField(rsp, key, t.get(Integer.valueOf(key)));
            }
        }
        answer(EV_TEMPLATE_LIST, rsp);
        return 0;
    }

    public static int queryTemplateDetail(int templateId)
    {
        Map<Integer, Object> t;
        synchronized (TEMPLATES)
        {
            t = TEMPLATES.get(Integer.valueOf(templateId));
        }
        long rsp = SciXBuffer.XBufCreate("TemplateDetail");
        SciXBuffer.XBufAddInt(rsp, 106, (t == null) ? 1 : 0);
        if (t != null)
        {
            addFields(rsp, t);
        }
        answer(EV_TEMPLATE_DETAIL, rsp);
        return 0;
    }

    /** Logging out of the meeting web portal; the server needs no answer for it. */
    public static int weblogout()
    {
        return 0;
    }

    // ---- control ---------------------------------------------------------------------------

    public static int getTempPwd(String confId, String bm, String fromUri)
    {
        long rsp = SciXBuffer.XBufCreate("TmpPwd");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        SciXBuffer.XBufAddStr(rsp, 108, String.valueOf(SciStack.newId() + 100000));
        answer(EV_TMP_PWD, rsp);
        return 0;
    }

    public static int loginWithTmpPwd(String confId, String bm, String tmpPwd)
    {
        enter(confId);
        answer(EV_LOGIN_STATE, loginState(confId));
        answer(EV_CTRL_OPT, control(confId, OP_LOGIN_WITH_TMP_PWD));
        answer(EV_PART_JOIN, participant(confId, me()));
        return 0;
    }

    public static int loginWithoutStatusReport(String confId, String bm, String arg)
    {
        enter(confId);
        answer(EV_LOGIN_NO_REPORT, control(confId, 0));
        return 0;
    }

    public static int logout(String meetingId)
    {
        synchronized (CONFS)
        {
            CONFS.remove(meetingId);
        }
        return 0;
    }

    public static int muteAll(String meetingId, long session)
    {
        return ctrl(meetingId, OP_MUTE_ALL);
    }

    public static int unMuteAll(String meetingId, long session)
    {
        return ctrl(meetingId, OP_UNMUTE_ALL);
    }

    public static int close(String meetingId, long session)
    {
        logout(meetingId);
        answer(EV_CTRL_OPT, control(meetingId, OP_CLOSE));
        return 0;
    }

    public static int lock(String meetingId, long session)
    {
        return ctrl(meetingId, OP_LOCK);
    }

    public static int unLock(String meetingId, long session)
    {
        return ctrl(meetingId, OP_UNLOCK);
    }

    public static int proLong(String meetingId, long session, long minutes)
    {
        return ctrl(meetingId, OP_PROLONG);
    }

    public static int setFreeMode(String meetingId, long session)
    {
        return ctrl(meetingId, OP_FREE_MODE);
    }

    public static int setFixedMode(String meetingId, long session, String callId)
    {
        return ctrl(meetingId, OP_FIXED_MODE);
    }

    public static int setMixedPicture(String meetingId, long session, long params)
    {
        return ctrl(meetingId, OP_MIXED_PICTURE);
    }

    public static int selectVideo(String meetingId, long session, long subMeetingId, long params)
    {
        return ctrl(meetingId, OP_SELECT_VIDEO);
    }

    public static int mutePart(String meetingId, long session, long partId)
    {
        return ctrl(meetingId, OP_MUTE_PART);
    }

    public static int unMutePart(String meetingId, long session, long partId)
    {
        return ctrl(meetingId, OP_UNMUTE_PART);
    }

    public static int hungupPart(String meetingId, long session, long partId)
    {
        removePart(meetingId, partId);
        return ctrl(meetingId, OP_HANGUP_PART);
    }

    public static int deleteOfflineParticipant(String meetingId, long session, long partId)
    {
        removePart(meetingId, partId);
        return ctrl(meetingId, OP_DELETE_OFFLINE);
    }

    public static int transferChairRightToParticipant(String meetingId, long session, long partId)
    {
        return ctrl(meetingId, OP_TRANSFER_CHAIR);
    }

    public static int handsUp(long request)
    {
        return ctrl(SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null), OP_HANDS_UP);
    }

    public static int handsDown(long request)
    {
        return ctrl(SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null), OP_HANDS_DOWN);
    }

    public static int cancelInvitingParticipant(long request)
    {
        String meetingId = SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null);
        long rsp = control(meetingId, 0);
        SciXBuffer.XBufAddStr(rsp, 202, SciXBuffer.XBufGetFiledStrX(request, 2326, 0, null));
        answer(EV_CANCEL_INVITING, rsp);
        return 0;
    }

    /** Invites the participants of the request (2304 meeting, 2324 count, 2325 numbers). */
    public static int inviteParts(long request)
    {
        String meetingId = SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null);
        int count = SciXBuffer.XBufGetFiledIntX(request, 2324, 0, 0);
        answer(EV_CTRL_OPT, control(meetingId, OP_INVITE));
        for (int i = 0; i < count; i++)
        {
            String number = SciXBuffer.XBufGetFiledStrX(request, 2325, i, null);
            addPart(meetingId, number);
            answer(EV_PART_JOIN, participant(meetingId, number));
        }
        return 0;
    }

    /** Adds a site to the meeting; its participant id is returned and it joins. */
    public static long addPart(String meetingId, String siteId, String reserved)
    {
        long partId = addPart(meetingId, siteId);
        answer(EV_PART_JOIN, participant(meetingId, siteId));
        return partId;
    }

    /** Reports the meeting's state (205): in the meeting once logged in to it, else not logged in. */
    public static int queryConfStatus(String meetingId)
    {
        long rsp = SciXBuffer.XBufCreate("ConfState");
        SciXBuffer.XBufAddStr(rsp, 101, meetingId);
        synchronized (CONFS)
        {
            SciXBuffer.XBufAddInt(rsp, 205, CONFS.containsKey(meetingId) ? STAGE_IN_MEETING : 0);
        }
        answer(EV_CONF_STATE, rsp);
        return 0;
    }

    /** The current participants: 223 count, then 201 participant id, 202 session, 217 number. */
    public static long getCurPartsInfo(String meetingId)
    {
        List<String> parts;
        synchronized (CONFS)
        {
            List<String> conf = CONFS.get(meetingId);
            if (conf == null)
            {
                return 0;
            }
            parts = new ArrayList<String>(conf);
        }
        long buf = SciXBuffer.XBufCreate("CurParts");
        SciXBuffer.XBufAddInt(buf, 223, parts.size());
        for (int i = 0; i < parts.size(); i++)
        {
            SciXBuffer.XBufAddStr(buf, 201, String.valueOf(i + 1));
            SciXBuffer.XBufAddStr(buf, 202, String.valueOf(i + 1));
            SciXBuffer.XBufAddStr(buf, 217, parts.get(i));
        }
        return buf;
    }

    /** Meeting information by key; the stand-in server reports none beyond the events. */
    public static int getInfoInt(int key, int param, String meetingId)
    {
        return 0;
    }

    public static String getInfoStr(int key, int param, String meetingId)
    {
        return null;
    }

    public static boolean getInfoBool(int key, int param, String meetingId)
    {
        return false;
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static int ctrl(String meetingId, int op)
    {
        answer(EV_CTRL_OPT, control(meetingId, op));
        return 0;
    }

    private static void enter(String meetingId)
    {
        synchronized (CONFS)
        {
            List<String> parts = new ArrayList<String>();
            parts.add(me());
            CONFS.put(meetingId, parts);
        }
    }

    private static long addPart(String meetingId, String number)
    {
        synchronized (CONFS)
        {
            List<String> parts = CONFS.get(meetingId);
            if (parts == null)
            {
                parts = new ArrayList<String>();
                CONFS.put(meetingId, parts);
            }
            parts.add(number);
            return parts.size();
        }
    }

    private static void removePart(String meetingId, long partId)
    {
        synchronized (CONFS)
        {
            List<String> parts = CONFS.get(meetingId);
            if (parts != null && partId >= 1 && partId <= parts.size())
            {
                parts.remove((int) partId - 1);
            }
        }
    }

    private static long control(String meetingId, int op)
    {
        long rsp = SciXBuffer.XBufCreate("MeetingCtrl");
        SciXBuffer.XBufAddInt(rsp, 104, op);
        SciXBuffer.XBufAddStr(rsp, 101, meetingId);
        SciXBuffer.XBufAddLong(rsp, 103, 0);
        SciXBuffer.XBufAddInt(rsp, 105, 0);
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        return rsp;
    }

    private static long loginState(String meetingId)
    {
        long rsp = control(meetingId, 0);
        SciXBuffer.XBufAddInt(rsp, 107, STAGE_IN_MEETING);
        return rsp;
    }

    private static long participant(String meetingId, String number)
    {
        long rsp = SciXBuffer.XBufCreate("Participant");
        SciXBuffer.XBufAddStr(rsp, 101, meetingId);
        SciXBuffer.XBufAddStr(rsp, 201, number);
        SciXBuffer.XBufAddStr(rsp, 202, number);
        SciXBuffer.XBufAddBool(rsp, 216, number != null && number.equals(me()));
        return rsp;
    }

    private static long manageResult(int op, int result)
    {
        long rsp = SciXBuffer.XBufCreate("MeetingManage");
        SciXBuffer.XBufAddInt(rsp, 104, op);
        SciXBuffer.XBufAddInt(rsp, 105, result);
        SciXBuffer.XBufAddInt(rsp, 106, result);
        return rsp;
    }

    /** The meeting fields and attendees of a schedule or modify request. */
    private static Map<Integer, Object> readMeeting(long request)
    {
        return readFields(request, MEETING_FIELDS);
    }

    private static Map<Integer, Object> readFields(long request, int[][] fields)
    {
        Map<Integer, Object> m = new HashMap<Integer, Object>();
        for (int[] f : fields)
        {
            Object v = SciXBuffer.value(request, f[0], 0);
            if (v != null)
            {
                m.put(Integer.valueOf(f[1]), v);
            }
        }
        int count = SciXBuffer.XBufGetFiledIntX(request, 2444, 0, 0);
        List<Map<Integer, Object>> attendees = new ArrayList<Map<Integer, Object>>();
        for (int i = 0; i < count; i++)
        {
            Map<Integer, Object> a = new HashMap<Integer, Object>();
            for (int[] f : ATTENDEE_FIELDS)
            {
                Object v = SciXBuffer.value(request, f[0], i);
                if (v != null)
                {
                    a.put(Integer.valueOf(f[1]), v);
                }
            }
            attendees.add(a);
        }
        m.put(Integer.valueOf(201), attendees);
        SciXBuffer.XBufDelete(request);
        return m;
    }

    /** A template: its fields and attendees. */
    private static Map<Integer, Object> readTemplate(long request)
    {
        return readFields(request, TEMPLATE_FIELDS);
    }

    private static long meetingBuffer(Map<Integer, Object> m)
    {
        long rsp = SciXBuffer.XBufCreate("Meeting");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        addFields(rsp, m);
        return rsp;
    }

    @SuppressWarnings("unchecked")
    private static void addFields(long rsp, Map<Integer, Object> m)
    {
        for (Map.Entry<Integer, Object> e : m.entrySet())
        {
            if (e.getValue() instanceof List)
            {
                List<Map<Integer, Object>> attendees = (List<Map<Integer, Object>>) e.getValue();
                SciXBuffer.XBufAddInt(rsp, 201, attendees.size());
                for (Map<Integer, Object> a : attendees)
                {
                    for (int[] f : ATTENDEE_FIELDS)
                    {
                        addField(rsp, f[1], a.get(Integer.valueOf(f[1])));
                    }
                }
            }
            else
            {
                addField(rsp, e.getKey().intValue(), e.getValue());
            }
        }
    }

    private static void addField(long rsp, int key, Object v)
    {
        if (v instanceof Integer)
        {
            SciXBuffer.XBufAddInt(rsp, key, ((Integer) v).intValue());
        }
        else if (v instanceof Long)
        {
            SciXBuffer.XBufAddLong(rsp, key, ((Long) v).longValue());
        }
        else if (v instanceof Boolean)
        {
            SciXBuffer.XBufAddBool(rsp, key, ((Boolean) v).booleanValue());
        }
        else
        {
            SciXBuffer.XBufAddStr(rsp, key, (v == null) ? null : String.valueOf(v));
        }
    }

    private static String me()
    {
        String[] number = new String[1];
        return (SciLogin.getServicesNumber(number) == 0) ? number[0] : null;
    }

    private static void answer(final int event, final long rsp)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                deliver(event, rsp);
                SciXBuffer.XBufDelete(rsp);
            }
        });
    }

    private static void deliver(int event, long rsp)
    {
        SciMeetingCb.MeetingManageCallBack manage = SciMeetingCb.sManage;
        SciMeetingCb.MeetingControlCallBack control = SciMeetingCb.sControl;
        if (event <= EV_MANAGE_OPT && manage != null)
        {
            switch (event)
            {
                case EV_SCHEDULE:
                    manage.sciMeetingCbScheduleConferenceFinish(rsp);
                    break;
                case EV_DETAIL:
                    manage.sciMeetingCbQueryConferenceDetailFinish(rsp);
                    break;
                case EV_LIST:
                    manage.sciMeetingCbQueryConferenceListFinish(rsp);
                    break;
                case EV_TEMPLATE_LIST:
                    manage.sciMeetingCbQueryTemplateListFinish(rsp);
                    break;
                case EV_TEMPLATE_DETAIL:
                    manage.sciMeetingCbQueryTemplateDetailFinish(rsp);
                    break;
                default:
                    manage.sciMeetingCbManageOptFinish(rsp);
                    break;
            }
        }
        else if (event > EV_MANAGE_OPT && control != null)
        {
            switch (event)
            {
                case EV_LOGIN_STATE:
                    control.sciMeetingCbLoginState(rsp);
                    break;
                case EV_CTRL_OPT:
                    control.sciMeetingCbCtrlOptFinish(rsp);
                    break;
                case EV_PART_JOIN:
                    control.sciMeetingCbParticipantJoin(rsp);
                    break;
                case EV_TMP_PWD:
                    control.sciMeetingCbGetTmpPwdRst(rsp);
                    break;
                case EV_LOGIN_NO_REPORT:
                    control.sciMeetingCbLoginWithoutStatusRptFinish(rsp);
                    break;
                case EV_CONF_STATE:
                    control.sciMeetingCbConfStateChange(rsp);
                    break;
                default:
                    control.sciMeetingCbCancelInvitingParticipantFinish(rsp);
                    break;
            }
        }
    }
}
