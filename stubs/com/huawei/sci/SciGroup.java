package com.huawei.sci;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the native stack's public-group API and the group server behind it. The server
 * keeps the groups created through it (name, number, description, bulletin, permit type, owner,
 * members) and answers each request, posted, through SciGroupCb with a result buffer as it does
 * for a valid request: the operation's result (field 101 command, 103 result 0) and, where the
 * group changed, its full information (query response).
 * Group fields: 100 cookie, 105 state, 202 URL, 203 etag, 204 number, 205 id, 206 name,
 * 207 creation time, 209 description, 210 bulletin, 211 owner, 212 creator, 213 permit type,
 * 214 fail info, 219 member count, 221 member URI, 230 member status, 231 member is owner.
 */
public class SciGroup
{
    private static final int CMD_CREATE = 1;
    private static final int CMD_PERMIT = 5;
    private static final int CMD_DISMISS = 7;
    private static final int CMD_TRANSFER_OWNER = 9;
    private static final int CMD_INVITE_MEMBER = 10;
    private static final int CMD_ACCEPT_INVITATION = 11;
    private static final int CMD_REJECT_INVITATION = 12;
    private static final int CMD_JOIN = 13;
    private static final int CMD_ACCEPT_JOIN = 14;
    private static final int CMD_REJECT_JOIN = 15;
    private static final int CMD_DELETE_MEMBER = 16;
    private static final int CMD_EXIT = 17;

    private static final int EVENT_COMMON = 1;
    private static final int EVENT_QUERY = 2;
    private static final int EVENT_SEARCH = 3;
    private static final int EVENT_MODIFY = 4;
    private static final int EVENT_CREATE_WITH_MEMBER = 5;

    /** State of a group in a query response: present. */
    private static final int STATE_PRESENT = 1;

    private static final Map<String, Group> GROUPS = new LinkedHashMap<String, Group>();

    private static int sNextNumber = 1000;

    static final class Group
    {
        String id;
        String url;
        String number;
        String name;
        String description;
        String bulletin;
        String owner;
        String createTime;
        int permitType;
        final List<String> members = new ArrayList<String>();
    }

    public static int initial()
    {
        return 0;
    }

    public static int setCfgValue(int major, int minor, String value)
    {
        SciStore.put("group." + major + "." + minor, value);
        return 0;
    }

    public static int createGroup(String name, String description, String bulletin,
                                  int ownerAccept, int arg, long membersBuf)
    {
        Group g = new Group();
        g.id = UUID.randomUUID().toString();
        g.number = String.valueOf(nextNumber());
        g.url = SciCfg.adjustNumberToUriX("pubgroup-" + g.number);
        g.name = name;
        g.description = description;
        g.bulletin = bulletin;
        g.permitType = ownerAccept;
        g.owner = me();
        g.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        g.members.add(g.owner);
        int count = SciXBuffer.XBufGetFiledIntX(membersBuf, 3357, 0, 0);
        List<String> invited = new ArrayList<String>();
        for (int i = 0; i < count; i++)
        {
            String member = SciXBuffer.XBufGetFiledStrX(membersBuf, 3348, i, null);
            if (member != null && member.trim().length() > 0)
            {
                g.members.add(member);
                invited.add(member);
            }
        }
        synchronized (GROUPS)
        {
            GROUPS.put(g.id, g);
        }
        answer(EVENT_COMMON, common(CMD_CREATE, g, null, 0));
        answer(EVENT_QUERY, query(g, STATE_PRESENT));
        long rsp = result(0, g);
        SciXBuffer.XBufAddInt(rsp, 219, invited.size());
        for (String member : invited)
        {
            SciXBuffer.XBufAddStr(rsp, 221, member);
            SciXBuffer.XBufAddStr(rsp, 214, null);
        }
        answer(EVENT_CREATE_WITH_MEMBER, rsp);
        return 0;
    }

    /** The groups whose members hold the user: each is reported with its full information. */
    public static int getGroupList(int arg, long buf)
    {
        String me = me();
        for (Group g : groups())
        {
            boolean mine = false;
            for (String member : g.members)
            {
                mine |= me != null && SciCfg.compareUri(member, me);
            }
            if (mine)
            {
                answer(EVENT_QUERY, query(g, STATE_PRESENT));
            }
        }
        return 0;
    }

    public static int searchGrp(int isNext, int maxCount, int keyType, String key,
                                int searchType, long seq)
    {
        long rsp = SciXBuffer.XBufCreate("GroupSearch");
        SciXBuffer.XBufAddLong(rsp, 103, 0);
        SciXBuffer.XBufAddLong(rsp, 100, seq);
        int found = 0;
        // isNext is the page asked for, from 1: the matches of the earlier pages are skipped
        int skip = (isNext > 1) ? (isNext - 1) * maxCount : 0;
        for (Group g : groups())
        {
            if (found >= maxCount || key == null
                || (!contains(g.name, key) && !contains(g.number, key) && !contains(g.id, key)))
            {
                continue;
            }
            if (skip > 0)
            {
                skip--;
                continue;
            }
            SciXBuffer.XBufAddStr(rsp, 206, g.name);
            SciXBuffer.XBufAddStr(rsp, 204, g.number);
            SciXBuffer.XBufAddStr(rsp, 205, g.id);
            SciXBuffer.XBufAddStr(rsp, 202, g.url);
            SciXBuffer.XBufAddStr(rsp, 212, g.owner);
            SciXBuffer.XBufAddStr(rsp, 211, g.owner);
            SciXBuffer.XBufAddStr(rsp, 209, g.description);
            SciXBuffer.XBufAddInt(rsp, 213, g.permitType);
            found++;
        }
        SciXBuffer.XBufAddInt(rsp, 201, found);
        answer(EVENT_SEARCH, rsp);
        return 0;
    }

    public static int modifyGrpInfo(String url, String name, String description, String bulletin,
                                    int permitType, long cookie)
    {
        Group g = byUrl(url);
        if (g == null)
        {
            return 1;
        }
        g.name = (name != null) ? name : g.name;
        g.description = (description != null) ? description : g.description;
        g.bulletin = (bulletin != null) ? bulletin : g.bulletin;
        g.permitType = permitType;
        long rsp = result(cookie, g);
        SciXBuffer.XBufAddStr(rsp, 206, g.name);
        SciXBuffer.XBufAddStr(rsp, 209, g.description);
        SciXBuffer.XBufAddStr(rsp, 210, g.bulletin);
        SciXBuffer.XBufAddInt(rsp, 213, g.permitType);
        answer(EVENT_MODIFY, rsp);
        return 0;
    }

    public static int modifyGrpPermit(String url, String groupId, int permitType, long cookie)
    {
        Group g = byId(groupId);
        if (g == null)
        {
            return 1;
        }
        g.permitType = permitType;
        long rsp = common(CMD_PERMIT, g, null, cookie);
        SciXBuffer.XBufAddInt(rsp, 213, permitType);
        answer(EVENT_COMMON, rsp);
        return 0;
    }

    public static int addMember(String url, String groupId, String uri, String name, String info,
                                long cookie)
    {
        return memberChange(CMD_INVITE_MEMBER, groupId, uri, cookie, true);
    }

    public static int deleteMember(String url, String groupId, String uri, long cookie)
    {
        return memberChange(CMD_DELETE_MEMBER, groupId, uri, cookie, false);
    }

    public static int acceptJoinRequest(String url, String groupId, String uri, int cookie)
    {
        return memberChange(CMD_ACCEPT_JOIN, groupId, uri, cookie, true);
    }

    public static int rejectJoinRequest(String url, String groupId, String uri, int cookie)
    {
        return memberChange(CMD_REJECT_JOIN, groupId, uri, cookie, false);
    }

    /**
     * A group open to anyone (permit type 1) takes the user at once and answers 37 (joined); one
     * that verifies (0) holds the request for its owner and answers 38 (waiting for the owner);
     * one closed to joining (2) refuses with 1.
     */
    public static int join(String url, String groupId, String info, long cookie)
    {
        Group g = byId(groupId);
        if (g == null)
        {
            return 1;
        }
        if (g.permitType == 1)
        {
            synchronized (GROUPS)
            {
                if (!g.members.contains(me()))
                {
                    g.members.add(me());
                }
            }
        }
        long rsp = SciXBuffer.XBufCreate("GroupRsp");
        SciXBuffer.XBufAddLong(rsp, 103, (g.permitType == 1) ? 37 : ((g.permitType == 0) ? 38 : 1));
        SciXBuffer.XBufAddLong(rsp, 100, cookie);
        SciXBuffer.XBufAddStr(rsp, 202, g.url);
        SciXBuffer.XBufAddStr(rsp, 205, g.id);
        SciXBuffer.XBufAddInt(rsp, 101, CMD_JOIN);
        SciXBuffer.XBufAddStr(rsp, 206, g.name);
        SciXBuffer.XBufAddStr(rsp, 221, me());
        answer(EVENT_COMMON, rsp);
        if (g.permitType == 1)
        {
            answer(EVENT_QUERY, query(g, STATE_PRESENT));
        }
        return 0;
    }

    public static int acceptAdminInvite(String url, String groupId, int cookie)
    {
        return memberChange(CMD_ACCEPT_INVITATION, groupId, me(), cookie, true);
    }

    public static int rejectAdminInvite(String url, String groupId, int cookie)
    {
        Group g = byId(groupId);
        answer(EVENT_COMMON, common(CMD_REJECT_INVITATION, (g != null) ? g : unknown(groupId),
                                    me(), cookie));
        return 0;
    }

    public static int transferOwner(String url, String groupId, String newOwner, long cookie)
    {
        Group g = byId(groupId);
        if (g == null)
        {
            return 1;
        }
        g.owner = newOwner;
        answer(EVENT_COMMON, common(CMD_TRANSFER_OWNER, g, newOwner, cookie));
        answer(EVENT_QUERY, query(g, STATE_PRESENT));
        return 0;
    }

    /** The user leaves the group; the group stays for its other members. */
    public static int exit(String url, String groupId, long cookie)
    {
        Group g = byId(groupId);
        if (g == null)
        {
            return 1;
        }
        synchronized (GROUPS)
        {
            g.members.remove(me());
        }
        answer(EVENT_COMMON, common(CMD_EXIT, g, me(), cookie));
        return 0;
    }

    /** Dismisses the group named in field 1 of the request buffer. */
    public static int dismissGrp(String url, long buf, int cookie)
    {
        return leave(CMD_DISMISS, SciXBuffer.XBufGetFiledStrX(buf, 1, 0, null), cookie);
    }

    private static int leave(int cmd, String groupId, long cookie)
    {
        Group g;
        synchronized (GROUPS)
        {
            g = GROUPS.remove(groupId);
        }
        if (g == null)
        {
            return 1;
        }
        answer(EVENT_COMMON, common(cmd, g, me(), cookie));
        return 0;
    }

    private static int memberChange(int cmd, String groupId, String uri, long cookie, boolean add)
    {
        Group g = byId(groupId);
        if (g == null)
        {
            return 1;
        }
        synchronized (GROUPS)
        {
            if (add && !g.members.contains(uri))
            {
                g.members.add(uri);
            }
            else if (!add)
            {
                g.members.remove(uri);
            }
        }
        answer(EVENT_COMMON, common(cmd, g, uri, cookie));
        answer(EVENT_QUERY, query(g, STATE_PRESENT));
        return 0;
    }

    private static long result(long cookie, Group g)
    {
        long rsp = SciXBuffer.XBufCreate("GroupRsp");
        SciXBuffer.XBufAddLong(rsp, 103, 0);
        SciXBuffer.XBufAddLong(rsp, 100, cookie);
        SciXBuffer.XBufAddStr(rsp, 202, g.url);
        SciXBuffer.XBufAddStr(rsp, 205, g.id);
        return rsp;
    }

    private static long common(int cmd, Group g, String memberUri, long cookie)
    {
        long rsp = result(cookie, g);
        SciXBuffer.XBufAddInt(rsp, 101, cmd);
        SciXBuffer.XBufAddStr(rsp, 206, g.name);
        SciXBuffer.XBufAddStr(rsp, 209, g.description);
        SciXBuffer.XBufAddStr(rsp, 210, g.bulletin);
        SciXBuffer.XBufAddStr(rsp, 221, memberUri);
        return rsp;
    }

    private static long query(Group g, int state)
    {
        long rsp = result(0, g);
        SciXBuffer.XBufAddInt(rsp, 105, state);
        SciXBuffer.XBufAddStr(rsp, 206, g.name);
        SciXBuffer.XBufAddStr(rsp, 204, g.number);
        SciXBuffer.XBufAddStr(rsp, 212, g.owner);
        SciXBuffer.XBufAddStr(rsp, 209, g.description);
        SciXBuffer.XBufAddStr(rsp, 207, g.createTime);
        SciXBuffer.XBufAddStr(rsp, 210, g.bulletin);
        SciXBuffer.XBufAddStr(rsp, 203, UUID.randomUUID().toString());
        SciXBuffer.XBufAddInt(rsp, 213, g.permitType);
        synchronized (GROUPS)
        {
            SciXBuffer.XBufAddInt(rsp, 219, g.members.size());
            for (String member : g.members)
            {
                SciXBuffer.XBufAddStr(rsp, 221, member);
                SciXBuffer.XBufAddBool(rsp, 231, member != null && member.equals(g.owner));
                SciXBuffer.XBufAddInt(rsp, 230, 0);
            }
        }
        return rsp;
    }

    private static Group unknown(String groupId)
    {
        Group g = new Group();
        g.id = groupId;
        return g;
    }

    private static List<Group> groups()
    {
        synchronized (GROUPS)
        {
            return new ArrayList<Group>(GROUPS.values());
        }
    }

    private static Group byId(String groupId)
    {
        synchronized (GROUPS)
        {
            return GROUPS.get(groupId);
        }
    }

    private static Group byUrl(String url)
    {
        for (Group g : groups())
        {
            if (g.url.equals(url))
            {
                return g;
            }
        }
        return null;
    }

    private static synchronized int nextNumber()
    {
        return sNextNumber++;
    }

    private static boolean contains(String text, String key)
    {
        return text != null && text.contains(key);
    }

    private static String me()
    {
        return SciCfg.adjustNumberToUriX(SciStore.get("login.userName"));
    }

    private static void answer(final int event, final long rsp)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                SciGroupCb.GroupCallBack cb = SciGroupCb.sCallback;
                if (cb != null)
                {
                    switch (event)
                    {
                        case EVENT_COMMON:
                            cb.sciGroupCbCommonOptRsp(rsp);
                            break;
                        case EVENT_QUERY:
                            cb.sciGroupCbQueryGrpRsp(rsp);
                            break;
                        case EVENT_SEARCH:
                            cb.sciGroupCbSearchGrpRsp(rsp);
                            break;
                        case EVENT_MODIFY:
                            cb.sciGroupCbModifyGroupInfoRsp(rsp);
                            break;
                        default:
                            cb.sciGroupCbCreateGrpWithMemberRsp(rsp);
                            break;
                    }
                }
                SciXBuffer.XBufDelete(rsp);
            }
        });
    }
}
