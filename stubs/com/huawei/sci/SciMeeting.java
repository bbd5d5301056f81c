package com.huawei.sci;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the native stack's meeting API and the meeting server behind it.
 * Management side: the server keeps the meetings scheduled through it and the templates created
 * through it; schedule, modify, remove, list and detail queries are answered from them (result
 * field 106 = 0) through SciMeetingCb's manage listener. A meeting is read as the client's schedule
 * form fills the request (2425 start, epoch ms as a decimal string; 2426 time zone; 2427 length in
 * minutes; 2428 most attendees; 2430 subject; 2431 media type; 2436 scheduler, else the user); the
 * server gives it an id, an access number and the chairman and guest passwords, and its state
 * follows the clock: scheduled (0) until its start, in progress (2) until its end or while someone
 * is in it, then over (3, listed as "Destroyed", the history); closing it ends it. The detail (and
 * the schedule answer) is laid out as the form reads it back: 211 start, 213 length, 214 most
 * attendees, 217 and 212 media type, 224 state, 219 and 220 passwords, 227 scheduler, 218 the index
 * asked for, 222 the access number the joins dial.
 * A list answers the meetings that meet its conditions, a page at a time, each as a list
 * item: 213 start, 218 length in minutes, 211 access number, 212 media type, 214 state, 217 most
 * attendees, 224 time zone, 229 the password the user joins with.
 * Templates are kept per user; each user has a default one (60 minutes, 10 attendees at most),
 * which stays. The media types 4 to 7 (voice or video with data) have a data conference, served by
 * SciDataConfServer on this machine (or at the setting sci.meeting.dataServer, host:port).
 * Control side: a temporary password (the login token) is given for the chairman password, the
 * guest password, or, without one, to the meeting's scheduler (chair) and its attendees; a wrong
 * password is refused, and a login needs a token given for that meeting. Logging in makes the user
 * its first participant (login stage 3), invited participants join (a site added is keyed by the
 * number given, with its name), a hung-up one leaves (reported as a participant change), and each
 * control operation (mute, lock, prolong, modes, hands up ...) is answered with its operation code
 * (field 104) and result 0 through the control listener; the conference's state follows a login, a
 * lock or unlock, a mute or unmute of all and a prolong. Lock, unlock, mute or unmute of all,
 * prolong and close are refused (result 1) for a meeting the server doesn't hold or from a user
 * who isn't its chair. Closing a meeting ends its conference calls (the calls that joined it).
 * Every answer is posted, never given inside the request call.
 */
public class SciMeeting
{
    /** Login stage reported once the user is in the meeting. */
    private static final int STAGE_IN_MEETING = 3;

    /** Meeting states: 0 scheduled, 2 in progress, 3 over (listed as "Destroyed", the history). */
    private static final int STATE_SCHEDULED = 0;
    private static final int STATE_IN_PROGRESS = 2;
    private static final int STATE_ENDED = 3;

    /** The server's conference access number, which each meeting it schedules is dialled in on. */
    private static final String ACCESS_NUMBER = "+8675500009000";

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
    private static final int EV_PART_CHANGE = 14;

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

    /** A meeting the server keeps: what its requests set and what the server gave it. */
    private static final class Conf
    {
        String id;
        String subject;
        long start;
        long minutes;
        int maxAttendees;
        int mediaType;
        int timeZone;
        int level;
        int priority;
        String language;
        String scheduler;
        boolean muted;
        boolean locked;
        String chairPassword;
        String guestPassword;
        boolean closed;
        List<Map<Integer, Object>> attendees;
        /** The users (numbers) in the chair role, and the login tokens given (token to user). */
        final Set<String> chairs = new HashSet<String>();
        final Map<String, String> tokens = new HashMap<String, String>();
        /** The data conference's token, for a meeting with data. */
        String dataToken;
    }

    private static final Map<String, Conf> MEETINGS = new LinkedHashMap<String, Conf>();

    /** Per user (number): the user's templates by id; and the id of each user's default one. */
    private static final Map<String, Map<Integer, Map<Integer, Object>>> TEMPLATES =
        new HashMap<String, Map<Integer, Map<Integer, Object>>>();
    private static final Map<String, Integer> DEFAULT_TEMPLATES = new HashMap<String, Integer>();

    /** Participants (numbers) of the meetings the user is logged in to. */
    private static final Map<String, List<String>> CONFS = new HashMap<String, List<String>>();

    /** The name a participant was added with, by meeting and number ("meeting number"). */
    private static final Map<String, String> NAMES = new HashMap<String, String>();

    private static final Random RANDOM = new Random();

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
        Conf m = new Conf();
        boolean read = readMeeting(request, m, true);
        SciXBuffer.XBufDelete(request);
        long rsp;
        if (!read)
        {
            rsp = SciXBuffer.XBufCreate("Meeting");
            SciXBuffer.XBufAddInt(rsp, 106, 1);
        }
        else
        {
            if (m.scheduler == null || m.scheduler.trim().length() == 0)
            {
                m.scheduler = me();
            }
            m.chairPassword = password();
            m.guestPassword = password();
            synchronized (MEETINGS)
            {
                m.id = String.valueOf(sNextMeeting++);
                MEETINGS.put(m.id, m);
            }
            rsp = detailBuffer(m, 0);
        }
        answer(EV_SCHEDULE, rsp);
        return 0;
    }

    /** Changes the meeting 2304 as the edit form fills the request (its time zone and scheduler stay). */
    public static int modifyConference(long request)
    {
        String id = SciXBuffer.XBufGetFiledStrX(request, 2304, 0, null);
        int result = 1;
        synchronized (MEETINGS)
        {
            Conf m = (id == null) ? null : MEETINGS.get(id);
            if (m != null && readMeeting(request, m, false))
            {
                result = 0;
            }
        }
        SciXBuffer.XBufDelete(request);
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

    /** The meeting's detail; index is the sub meeting asked for, which the answer names (218). */
    public static int queryConferenceDetail(String meetingId, int index)
    {
        long rsp;
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m == null)
            {
                rsp = SciXBuffer.XBufCreate("MeetingDetail");
                SciXBuffer.XBufAddInt(rsp, 106, 1);
            }
            else
            {
                rsp = detailBuffer(m, index);
            }
        }
        answer(EV_DETAIL, rsp);
        return 0;
    }

    /**
     * Lists the meetings that meet every condition of the request (2350 count, then per condition
     * 2464 key, 2465 value, 2466 match), in start time order, one page of them (2467 page index
     * from 1, 2468 page size): 0 matches in all, 1 meetings on the page, 3 more pages follow.
     */
    public static int queryConferenceList(long request)
    {
        int conditions = SciXBuffer.XBufGetFiledIntX(request, 2350, 0, 0);
        int[][] keys = new int[conditions][];
        String[] values = new String[conditions];
        for (int i = 0; i < conditions; i++)
        {
            keys[i] = new int[] {SciXBuffer.XBufGetFiledIntX(request, 2464, i, 0),
                SciXBuffer.XBufGetFiledIntX(request, 2466, i, 0)};
            values[i] = SciXBuffer.XBufGetFiledStrX(request, 2465, i, "").trim();
        }
        int pageIndex = Math.max(1, SciXBuffer.XBufGetFiledIntX(request, 2467, 0, 1));
        int pageSize = SciXBuffer.XBufGetFiledIntX(request, 2468, 0, 20);
        SciXBuffer.XBufDelete(request);
        List<Conf> all = new ArrayList<Conf>();
        synchronized (MEETINGS)
        {
            for (Conf m : MEETINGS.values())
            {
                boolean match = true;
                for (int i = 0; i < conditions && match; i++)
                {
                    match = matches(listValue(m, keys[i][0]), values[i], keys[i][1]);
                }
                if (match)
                {
                    all.add(m);
                }
            }
        }
        Collections.sort(all, new Comparator<Conf>()
        {
            @Override
            public int compare(Conf a, Conf b)
            {
                return (a.start < b.start) ? -1 : ((a.start == b.start) ? 0 : 1);
            }
        });
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        List<Conf> page = all.subList(from, to);
        String user = me();
        long rsp = SciXBuffer.XBufCreate("MeetingList");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        SciXBuffer.XBufAddInt(rsp, 0, all.size());
        SciXBuffer.XBufAddInt(rsp, 1, page.size());
        SciXBuffer.XBufAddBool(rsp, 2, true);
        SciXBuffer.XBufAddBool(rsp, 3, to < all.size());
        SciXBuffer.XBufAddBool(rsp, 4, true);
        SciXBuffer.XBufAddBool(rsp, 5, false);
        SciXBuffer.XBufAddInt(rsp, 226, page.size());
        for (Conf m : page)
        {
            SciXBuffer.XBufAddStr(rsp, 101, m.id);
            SciXBuffer.XBufAddInt(rsp, 218, (int) m.minutes);
            SciXBuffer.XBufAddStr(rsp, 216, m.subject);
            SciXBuffer.XBufAddStr(rsp, 227, m.scheduler);
            SciXBuffer.XBufAddStr(rsp, 211, ACCESS_NUMBER);
            // the scheduler joins as the chairman
            SciXBuffer.XBufAddStr(rsp, 229, (user != null && user.equals(m.scheduler)) ? m.chairPassword
                : m.guestPassword);
            SciXBuffer.XBufAddInt(rsp, 212, m.mediaType);
            SciXBuffer.XBufAddLong(rsp, 213, m.start);
            SciXBuffer.XBufAddInt(rsp, 214, state(m));
            SciXBuffer.XBufAddInt(rsp, 217, m.maxAttendees);
            SciXBuffer.XBufAddInt(rsp, 224, m.timeZone);
        }
        answer(EV_LIST, rsp);
        return 0;
    }

    /** A meeting's value for a list condition key: 0 id, 1 subject, 2 state name, 3 start, 4 scheduler. */
    private static String listValue(Conf m, int key)
    {
        Object v;
        switch (key)
        {
            case 0:
                v = m.id;
                break;
            case 1:
                v = m.subject;
                break;
            case 2:
                int s = state(m);
                v = (s == STATE_ENDED) ? "Destroyed" : ((s == STATE_IN_PROGRESS) ? "Active" : "Created");
                break;
            case 3:
                v = Long.valueOf(m.start);
                break;
            case 4:
                v = m.scheduler;
                break;
            default:
                v = null;
                break;
        }
        return (v == null) ? "" : String.valueOf(v);
    }

    /** 0 equal, 1 unequal, 2 more, 3 less (as numbers where both are), 4 contains (any case). */
    private static boolean matches(String have, String want, int match)
    {
        switch (match)
        {
            case 1:
                return !have.equalsIgnoreCase(want);
            case 2:
            case 3:
                int c;
                try
                {
                    c = Long.valueOf(have).compareTo(Long.valueOf(want));
                }
                catch (NumberFormatException e)
                {
                    c = have.compareTo(want);
                }
                return (match == 2) ? c > 0 : c < 0;
            case 4:
                return have.toLowerCase(Locale.US).contains(want.toLowerCase(Locale.US));
            default:
                return have.equalsIgnoreCase(want);
        }
    }

    /**
     * The meeting's state now: over once closed; in progress while someone is in it; else over
     * from its end, in progress from its start, scheduled before it.
     */
    private static int state(Conf m)
    {
        if (m.closed)
        {
            return STATE_ENDED;
        }
        synchronized (CONFS)
        {
            if (CONFS.containsKey(m.id))
            {
                return STATE_IN_PROGRESS;
            }
        }
        long now = System.currentTimeMillis();
        if (now >= m.start + m.minutes * 60000L)
        {
            return STATE_ENDED;
        }
        return (now >= m.start) ? STATE_IN_PROGRESS : STATE_SCHEDULED;
    }

    public static int createTemplate(long request)
    {
        Map<Integer, Object> t = readTemplate(request);
        synchronized (TEMPLATES)
        {
            int id = sNextTemplate++;
            t.put(Integer.valueOf(211), Integer.valueOf(id));
            templates().put(Integer.valueOf(id), t);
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
            Map<Integer, Object> t = templates().get(id);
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

    /** Removes one of the user's templates; the user's default template stays. */
    public static int removeTemplate(int templateId)
    {
        int result = 1;
        synchronized (TEMPLATES)
        {
            Map<Integer, Map<Integer, Object>> mine = templates();
            Integer id = Integer.valueOf(templateId);
            if (!id.equals(DEFAULT_TEMPLATES.get(String.valueOf(me()))) && mine.remove(id) != null)
            {
                result = 0;
            }
        }
        answer(EV_MANAGE_OPT, manageResult(MANAGE_REMOVE_TEMPLATE, result));
        return 0;
    }

    public static int queryTemplateList()
    {
        List<Map<Integer, Object>> all;
        synchronized (TEMPLATES)
        {
            all = new ArrayList<Map<Integer, Object>>(templates().values());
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
            t = templates().get(Integer.valueOf(templateId));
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

    /**
     * The user's templates (the caller holds TEMPLATES); a user the server has not seen yet is
     * given the default template: "Default", 60 minutes (215), 10 attendees at most (216), voice.
     */
    private static Map<Integer, Map<Integer, Object>> templates()
    {
        String user = String.valueOf(me());
        Map<Integer, Map<Integer, Object>> mine = TEMPLATES.get(user);
        if (mine == null)
        {
            mine = new LinkedHashMap<Integer, Map<Integer, Object>>();
            Integer id = Integer.valueOf(sNextTemplate++);
            Map<Integer, Object> t = new HashMap<Integer, Object>();
            t.put(Integer.valueOf(211), id);
            t.put(Integer.valueOf(212), "Default");
            t.put(Integer.valueOf(214), Integer.valueOf(0));
            t.put(Integer.valueOf(215), Long.valueOf(60));
            t.put(Integer.valueOf(216), Integer.valueOf(10));
            t.put(Integer.valueOf(218), Integer.valueOf(0));
            t.put(Integer.valueOf(201), new ArrayList<Map<Integer, Object>>());
            mine.put(id, t);
            TEMPLATES.put(user, mine);
            DEFAULT_TEMPLATES.put(user, id);
        }
        return mine;
    }

    /** Logging out of the meeting web portal; the server needs no answer for it. */
    public static int weblogout()
    {
        return 0;
    }

    // ---- control ---------------------------------------------------------------------------

    /**
     * Gives the user a temporary password (the login token, 108) for the meeting, with the role the
     * password bm grants (see role); refused (106 = 1) for an unknown or closed meeting or a
     * password the meeting does not take.
     */
    public static int getTempPwd(String confId, String bm, String fromUri)
    {
        String token = null;
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(confId);
            if (grant(m, bm))
            {
                token = String.valueOf(SciStack.newId() + 100000);
                m.tokens.put(token, me());
            }
        }
        long rsp = SciXBuffer.XBufCreate("TmpPwd");
        SciXBuffer.XBufAddInt(rsp, 106, (token == null) ? 1 : 0);
        SciXBuffer.XBufAddStr(rsp, 108, token);
        answer(EV_TMP_PWD, rsp);
        return 0;
    }

    /** Logs in with a token given for the meeting (bm); any other is refused (105, 106 = 1). */
    public static int loginWithTmpPwd(String confId, String bm, String tmpPwd)
    {
        boolean valid;
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(confId);
            valid = m != null && !m.closed && bm != null && m.tokens.containsKey(bm);
        }
        if (!valid)
        {
            answer(EV_CTRL_OPT, control(confId, OP_LOGIN_WITH_TMP_PWD, 1));
            return 0;
        }
        enter(confId);
        answer(EV_LOGIN_STATE, loginState(confId));
        answer(EV_CTRL_OPT, control(confId, OP_LOGIN_WITH_TMP_PWD));
        final String meetingId = confId;
        // the user's joining and the conference's state are reported once the client has taken
        // the login result
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                answer(EV_PART_JOIN, participant(meetingId, me()));
                // the conference's state follows once the client has taken the joining
                SciStack.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        answer(EV_CONF_STATE, confState(meetingId));
                    }
                });
            }
        });
        return 0;
    }

    /** Logs in with the meeting's password bm (see role); a wrong one is refused (105, 106 = 1). */
    public static int loginWithoutStatusReport(String confId, String bm, String arg)
    {
        boolean granted;
        synchronized (MEETINGS)
        {
            granted = grant(MEETINGS.get(confId), bm);
        }
        if (granted)
        {
            enter(confId);
        }
        answer(EV_LOGIN_NO_REPORT, control(confId, 0, granted ? 0 : 1));
        return 0;
    }

    /**
     * Whether the meeting (open) takes the password from the user, who then has the role it grants
     * (the caller holds MEETINGS): the chairman password makes the user its chair, the guest
     * password a guest; without a password the portal's user is known: the meeting's scheduler is
     * its chair, one of its attendees a guest; anything else is refused.
     */
    private static boolean grant(Conf m, String password)
    {
        if (m == null || m.closed)
        {
            return false;
        }
        String user = me();
        Boolean chair = null;
        if (password != null && password.length() > 0)
        {
            if (password.equals(m.chairPassword))
            {
                chair = Boolean.TRUE;
            }
            else if (password.equals(m.guestPassword))
            {
                chair = Boolean.FALSE;
            }
        }
        else if (user != null && user.equals(m.scheduler))
        {
            chair = Boolean.TRUE;
        }
        else if (user != null && m.attendees != null)
        {
            for (Map<Integer, Object> a : m.attendees)
            {
                if (user.equals(String.valueOf(a.get(Integer.valueOf(204)))))
                {
                    chair = Boolean.FALSE;
                }
            }
        }
        if (chair == null)
        {
            return false;
        }
        if (chair.booleanValue())
        {
            m.chairs.add(user);
        }
        else
        {
            m.chairs.remove(user);
        }
        return true;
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
        return change(meetingId, OP_MUTE_ALL);
    }

    public static int unMuteAll(String meetingId, long session)
    {
        return change(meetingId, OP_UNMUTE_ALL);
    }

    /** Closes the meeting: it ends, and so do its conference calls (those that joined it). */
    public static int close(String meetingId, long session)
    {
        if (!isChair(meetingId))
        {
            answer(EV_CTRL_OPT, control(meetingId, OP_CLOSE, 1));
            return 0;
        }
        logout(meetingId);
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m != null)
            {
                m.closed = true;
            }
        }
        answer(EV_CTRL_OPT, control(meetingId, OP_CLOSE));
        String access = SciCfg.adjustNumberToUriX(ACCESS_NUMBER);
        List<Long> calls = new ArrayList<Long>();
        for (long i = 0; i < SciCall.getCallCount(); i++)
        {
            calls.add(Long.valueOf(SciCall.getCallId(i)));
        }
        for (Long callId : calls)
        {
            if (access.equals(SciCall.getSipPeerFromUri(callId.longValue()))
                && meetingId.equals(SciCall.meetingOf(callId.longValue())))
            {
                SciCall.term(callId.longValue(), 0);
            }
        }
        return 0;
    }

    public static int lock(String meetingId, long session)
    {
        return change(meetingId, OP_LOCK);
    }

    public static int unLock(String meetingId, long session)
    {
        return change(meetingId, OP_UNLOCK);
    }

    /** Prolongs the meeting: its length grows by the minutes given. */
    public static int proLong(String meetingId, long session, long minutes)
    {
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m != null && isChair(meetingId))
            {
                m.minutes += minutes;
            }
        }
        return change(meetingId, OP_PROLONG);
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

    /** Hangs up a participant: he leaves the meeting, which is reported as his change. */
    public static int hungupPart(String meetingId, long session, long partId)
    {
        String number = removePart(meetingId, partId);
        ctrl(meetingId, OP_HANGUP_PART);
        if (number != null)
        {
            answer(EV_PART_CHANGE, participant(meetingId, number));
        }
        return 0;
    }

    /** Deletes a participant: one of the scheduled attendees not in the meeting leaves its list. */
    public static int deleteOfflineParticipant(String meetingId, long session, long partId)
    {
        List<String> present = present(meetingId);
        List<String> absent = absent(meetingId, present);
        int index = (int) partId - present.size() - 1;
        if (index >= 0 && index < absent.size())
        {
            removeAttendee(meetingId, absent.get(index));
        }
        else
        {
            removePart(meetingId, partId);
        }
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

    /**
     * Adds a site to the meeting, as the client gives it (its name, then its number): the
     * participant is keyed by the number and keeps the name; its participant id is returned and it
     * joins.
     */
    public static long addPart(String meetingId, String siteId, String reserved)
    {
        synchronized (NAMES)
        {
            NAMES.put(meetingId + " " + reserved, siteId);
        }
        long partId = addPart(meetingId, reserved);
        answer(EV_PART_JOIN, participant(meetingId, reserved));
        return partId;
    }

    /** Reports the meeting's state (see confState). */
    public static int queryConfStatus(String meetingId)
    {
        answer(EV_CONF_STATE, confState(meetingId));
        return 0;
    }

    /**
     * The conference's state as the client reads it: 101 the meeting, 205 in the meeting once
     * logged in to it (else 0, and nothing more), 201 the access number, 203 the scheduler, 218 the
     * time left in ms (text), 204 its length in ms (a prolong adds to the time left), 207 and 208
     * locked (the lock and its button), 209 all muted.
     */
    private static long confState(String meetingId)
    {
        long rsp = SciXBuffer.XBufCreate("ConfState");
        SciXBuffer.XBufAddStr(rsp, 101, meetingId);
        boolean in;
        synchronized (CONFS)
        {
            in = CONFS.containsKey(meetingId);
        }
        SciXBuffer.XBufAddInt(rsp, 205, in ? STAGE_IN_MEETING : 0);
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (in && m != null)
            {
                long now = System.currentTimeMillis();
                SciXBuffer.XBufAddStr(rsp, 201, ACCESS_NUMBER);
                SciXBuffer.XBufAddStr(rsp, 203, m.scheduler);
                SciXBuffer.XBufAddStr(rsp, 218, String.valueOf(Math.max(0L, m.start + m.minutes * 60000L - now)));
                SciXBuffer.XBufAddInt(rsp, 204, (int) (m.minutes * 60000L));
                SciXBuffer.XBufAddBool(rsp, 207, m.locked);
                SciXBuffer.XBufAddBool(rsp, 208, m.locked);
                SciXBuffer.XBufAddBool(rsp, 209, m.muted);
            }
        }
        return rsp;
    }

    /** The current participants: 223 count, then for each its number (201, 202, 217), its
     *  participant id (102, and 208 as its site), 204 1 for the chair, 205 its state (1: in the
     *  meeting, 0: a scheduled attendee not in it). */
    public static long getCurPartsInfo(String meetingId)
    {
        synchronized (CONFS)
        {
            if (!CONFS.containsKey(meetingId))
            {
                return 0;
            }
        }
        List<String> parts = present(meetingId);
        int online = parts.size();
        // the scheduled attendees not in the meeting follow, offline
        parts.addAll(absent(meetingId, parts));
        long buf = SciXBuffer.XBufCreate("CurParts");
        SciXBuffer.XBufAddInt(buf, 223, parts.size());
        for (int i = 0; i < parts.size(); i++)
        {
            SciXBuffer.XBufAddStr(buf, 201, parts.get(i));
            SciXBuffer.XBufAddStr(buf, 202, name(meetingId, parts.get(i)));
            SciXBuffer.XBufAddStr(buf, 217, parts.get(i));
            SciXBuffer.XBufAddLong(buf, 102, i + 1);
            SciXBuffer.XBufAddStr(buf, 208, String.valueOf(i + 1));
            SciXBuffer.XBufAddInt(buf, 204, (i < online && isChair(meetingId, parts.get(i))) ? 1 : 0);
            SciXBuffer.XBufAddInt(buf, 205, (i < online) ? 1 : 0);
        }
        return buf;
    }

    /** The numbers in the meeting now. */
    private static List<String> present(String meetingId)
    {
        synchronized (CONFS)
        {
            List<String> conf = CONFS.get(meetingId);
            return (conf == null) ? new ArrayList<String>() : new ArrayList<String>(conf);
        }
    }

    /** The numbers (204) of the meeting's scheduled attendees that are not in it now. */
    private static List<String> absent(String meetingId, List<String> present)
    {
        List<String> absent = new ArrayList<String>();
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m != null && m.attendees != null)
            {
                for (Map<Integer, Object> a : m.attendees)
                {
                    Object number = a.get(Integer.valueOf(204));
                    if (number != null && !present.contains(String.valueOf(number))
                        && !absent.contains(String.valueOf(number)))
                    {
                        absent.add(String.valueOf(number));
                    }
                }
            }
        }
        return absent;
    }

    private static void removeAttendee(String meetingId, String number)
    {
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m != null && m.attendees != null)
            {
                Iterator<Map<Integer, Object>> i = m.attendees.iterator();
                while (i.hasNext())
                {
                    if (number.equals(String.valueOf(i.next().get(Integer.valueOf(204)))))
                    {
                        i.remove();
                    }
                }
            }
        }
    }

    /** Meeting information by key: 0 the meeting's subject, 38 its scheduler, 45 the user's
     *  participant id, 41, 43 and 44 the data conference's server, id and token; the stand-in
     *  server reports no other beyond the events. */
    public static int getInfoInt(int key, int param, String meetingId)
    {
        return 0;
    }

    public static String getInfoStr(int key, int param, String meetingId)
    {
        if (key == 0 || key == 38)
        {
            synchronized (MEETINGS)
            {
                Conf m = MEETINGS.get(meetingId);
                return (m == null) ? null : ((key == 0) ? m.subject : m.scheduler);
            }
        }
        if (key == 45)
        {
            synchronized (CONFS)
            {
                List<String> parts = CONFS.get(meetingId);
                int index = (parts == null) ? -1 : parts.indexOf(me());
                return (index < 0) ? null : String.valueOf(index + 1);
            }
        }
        if (key == 41 || key == 43 || key == 44)
        {
            // the meeting's data conference, for those in the meeting: its server (41), its id
            // (43, the meeting's) and its token (44)
            if (!getInfoBool(42, param, meetingId))
            {
                return null;
            }
            if (key == 44)
            {
                synchronized (MEETINGS)
                {
                    return MEETINGS.get(meetingId).dataToken;
                }
            }
            return (key == 41) ? dataServer() : meetingId;
        }
        return null;
    }

    /** Whether the meeting, which the user is in, has a data conference (42): one with data has. */
    public static boolean getInfoBool(int key, int param, String meetingId)
    {
        synchronized (CONFS)
        {
            if (key != 42 || !CONFS.containsKey(meetingId))
            {
                return false;
            }
        }
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            return m != null && hasData(m) && dataServer() != null;
        }
    }

    /** Media types 4 to 7 are voice or video with data. */
    private static boolean hasData(Conf m)
    {
        return m.mediaType >= 4 && m.mediaType <= 7;
    }

    /** The data conference server (host:port): the setting sci.meeting.dataServer, else the
     *  stand-in data server on this machine. */
    private static String dataServer()
    {
        String server = System.getProperty("sci.meeting.dataServer");
        return (server != null) ? server : SciDataConfServer.address();
    }

    /**
     * The data server's answer to a join of a data conference: the configuration of the meeting's
     * data conference for the participant, or null (refused) for an unknown meeting, one without
     * data, a closed one or a wrong token.
     */
    static String dataConfig(String conferenceId, String token, String participantId, String userName)
    {
        synchronized (MEETINGS)
        {
            Conf m = (conferenceId == null) ? null : MEETINGS.get(conferenceId);
            if (m == null || m.closed || !hasData(m) || m.dataToken == null || !m.dataToken.equals(token))
            {
                return null;
            }
            return "conferenceID=" + m.id + "\nsubject=" + m.subject + "\nparticipantID=" + participantId
                + "\nuserName=" + userName + "\nmediaType=" + m.mediaType + "\n";
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static int ctrl(String meetingId, int op)
    {
        answer(EV_CTRL_OPT, control(meetingId, op));
        return 0;
    }

    /** A control operation that changes the conference (lock, mute of all, length): the meeting
     *  takes the change, the operation is answered and the conference's new state reported. */
    private static int change(String meetingId, int op)
    {
        if (!isChair(meetingId))
        {
            answer(EV_CTRL_OPT, control(meetingId, op, 1));
            return 0;
        }
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            if (m != null)
            {
                if (op == OP_LOCK || op == OP_UNLOCK)
                {
                    m.locked = op == OP_LOCK;
                }
                else if (op == OP_MUTE_ALL || op == OP_UNMUTE_ALL)
                {
                    m.muted = op == OP_MUTE_ALL;
                }
            }
        }
        answer(EV_CTRL_OPT, control(meetingId, op));
        answer(EV_CONF_STATE, confState(meetingId));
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
            // a number already added is the same participant (a site added, then invited)
            if (!parts.contains(number))
            {
                parts.add(number);
            }
            return parts.indexOf(number) + 1;
        }
    }

    /** Removes a participant; his number, or null when there is no such participant. */
    private static String removePart(String meetingId, long partId)
    {
        synchronized (CONFS)
        {
            List<String> parts = CONFS.get(meetingId);
            if (parts != null && partId >= 1 && partId <= parts.size())
            {
                return parts.remove((int) partId - 1);
            }
            return null;
        }
    }

    /** The participant's name: the one he was added with, else his number. */
    private static String name(String meetingId, String number)
    {
        synchronized (NAMES)
        {
            String name = NAMES.get(meetingId + " " + number);
            return (name != null) ? name : number;
        }
    }

    private static long control(String meetingId, int op)
    {
        return control(meetingId, op, 0);
    }

    /** A control answer: result 0 done, 1 refused. */
    private static long control(String meetingId, int op, int result)
    {
        long rsp = SciXBuffer.XBufCreate("MeetingCtrl");
        SciXBuffer.XBufAddInt(rsp, 104, op);
        SciXBuffer.XBufAddStr(rsp, 101, meetingId);
        SciXBuffer.XBufAddLong(rsp, 103, 0);
        SciXBuffer.XBufAddInt(rsp, 105, result);
        SciXBuffer.XBufAddInt(rsp, 106, result);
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
        SciXBuffer.XBufAddStr(rsp, 202, name(meetingId, number));
        boolean present;
        synchronized (CONFS)
        {
            List<String> parts = CONFS.get(meetingId);
            present = parts != null && parts.contains(number);
        }
        // 204 1 for the chair, 205 its state (1 in the meeting)
        SciXBuffer.XBufAddInt(rsp, 204, (present && isChair(meetingId, number)) ? 1 : 0);
        SciXBuffer.XBufAddInt(rsp, 205, present ? 1 : 0);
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

    /**
     * Reads a schedule or modify request into the meeting, as the client's schedule form fills it:
     * 2425 start (epoch ms as a decimal string), 2427 length in minutes, 2428 most attendees, 2430
     * subject, 2431 media type, 2432 language, 2433 level, 2454 priority, 2312 muted, 2313 locked
     * and the attendees; a schedule also 2426 time zone and 2436 scheduler. False, with the meeting
     * untouched, when the start is no time.
     */
    private static boolean readMeeting(long request, Conf m, boolean schedule)
    {
        long start;
        try
        {
            start = Long.parseLong(SciXBuffer.XBufGetFiledStrX(request, 2425, 0, "").trim());
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        m.start = start;
        m.minutes = SciXBuffer.XBufGetFiledLongX(request, 2427, 0, 0);
        m.maxAttendees = SciXBuffer.XBufGetFiledIntX(request, 2428, 0, 0);
        m.subject = SciXBuffer.XBufGetFiledStrX(request, 2430, 0, null);
        m.mediaType = SciXBuffer.XBufGetFiledIntX(request, 2431, 0, 0);
        m.language = SciXBuffer.XBufGetFiledStrX(request, 2432, 0, null);
        m.level = SciXBuffer.XBufGetFiledIntX(request, 2433, 0, 0);
        m.priority = SciXBuffer.XBufGetFiledIntX(request, 2454, 0, 0);
        m.muted = SciXBuffer.XBufGetFiledBoolX(request, 2312, 0, false);
        m.locked = SciXBuffer.XBufGetFiledBoolX(request, 2313, 0, false);
        if (schedule)
        {
            m.timeZone = SciXBuffer.XBufGetFiledIntX(request, 2426, 0, 0);
            m.scheduler = SciXBuffer.XBufGetFiledStrX(request, 2436, 0, null);
        }
        m.attendees = readAttendees(request);
        if (hasData(m) && m.dataToken == null)
        {
            m.dataToken = password();
        }
        return true;
    }

    /** The attendees of a request: 2444 count, then each one's fields. */
    private static List<Map<Integer, Object>> readAttendees(long request)
    {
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
        return attendees;
    }

    /** A template: its fields and attendees. */
    private static Map<Integer, Object> readTemplate(long request)
    {
        Map<Integer, Object> m = new HashMap<Integer, Object>();
        for (int[] f : TEMPLATE_FIELDS)
        {
            Object v = SciXBuffer.value(request, f[0], 0);
            if (v != null)
            {
                m.put(Integer.valueOf(f[1]), v);
            }
        }
        m.put(Integer.valueOf(201), readAttendees(request));
        SciXBuffer.XBufDelete(request);
        return m;
    }

    /** The meeting as the detail and the schedule answer give it, laid out as the form reads it back. */
    private static long detailBuffer(Conf m, int index)
    {
        long rsp = SciXBuffer.XBufCreate("Meeting");
        SciXBuffer.XBufAddInt(rsp, 106, 0);
        SciXBuffer.XBufAddStr(rsp, 101, m.id);
        SciXBuffer.XBufAddStr(rsp, 211, String.valueOf(m.start));
        SciXBuffer.XBufAddInt(rsp, 212, m.mediaType);
        SciXBuffer.XBufAddLong(rsp, 213, m.minutes);
        SciXBuffer.XBufAddInt(rsp, 214, m.maxAttendees);
        SciXBuffer.XBufAddStr(rsp, 216, m.subject);
        SciXBuffer.XBufAddInt(rsp, 217, m.mediaType);
        SciXBuffer.XBufAddInt(rsp, 218, index);
        SciXBuffer.XBufAddStr(rsp, 219, m.chairPassword);
        SciXBuffer.XBufAddStr(rsp, 220, m.guestPassword);
        SciXBuffer.XBufAddStr(rsp, 221, m.language);
        SciXBuffer.XBufAddStr(rsp, 222, ACCESS_NUMBER);
        SciXBuffer.XBufAddInt(rsp, 223, m.level);
        SciXBuffer.XBufAddInt(rsp, 224, state(m));
        SciXBuffer.XBufAddStr(rsp, 227, m.scheduler);
        SciXBuffer.XBufAddBool(rsp, 230, m.muted);
        SciXBuffer.XBufAddBool(rsp, 231, m.locked);
        addAttendees(rsp, m.attendees);
        return rsp;
    }

    @SuppressWarnings("unchecked")
    private static void addFields(long rsp, Map<Integer, Object> m)
    {
        for (Map.Entry<Integer, Object> e : m.entrySet())
        {
            if (e.getValue() instanceof List)
            {
                addAttendees(rsp, (List<Map<Integer, Object>>) e.getValue());
            }
            else
            {
                addField(rsp, e.getKey().intValue(), e.getValue());
            }
        }
    }

    /** 201 the attendee count, then each one's fields. */
    private static void addAttendees(long rsp, List<Map<Integer, Object>> attendees)
    {
        SciXBuffer.XBufAddInt(rsp, 201, attendees.size());
        for (Map<Integer, Object> a : attendees)
        {
            for (int[] f : ATTENDEE_FIELDS)
            {
                addField(rsp, f[1], a.get(Integer.valueOf(f[1])));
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

    /** Whether the user is the chair of the meeting the server keeps under meetingId: the role
     *  the password the user joined with granted. */
    static boolean isChair(String meetingId)
    {
        return isChair(meetingId, me());
    }

    private static boolean isChair(String meetingId, String number)
    {
        synchronized (MEETINGS)
        {
            Conf m = MEETINGS.get(meetingId);
            return m != null && number != null && m.chairs.contains(number);
        }
    }

    private static String password()
    {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }

    private static String me()
    {
        return SciStore.get("login.userName");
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
                case EV_PART_CHANGE:
                    control.sciMeetingCbParticipantChange(rsp);
                    break;
                default:
                    control.sciMeetingCbCancelInvitingParticipantFinish(rsp);
                    break;
            }
        }
    }
}
