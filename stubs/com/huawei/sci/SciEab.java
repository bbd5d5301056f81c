package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the native stack's enterprise address book (EAB) API and the EAB server behind
 * it. Each request is accepted (0) and answered, posted, through SciEabCb's request listener with
 * a response buffer holding the fields the server returns. The server keeps the user's groups
 * (added, renamed, deleted), their members and the custom contacts, each given its URI when it is
 * added; renaming or deleting a group it doesn't hold, or adding or removing a member of one, is
 * refused. The enterprise directory is the user base: the accounts the stand-in login server
 * accepted (SciLogin.accounts), each with its account as its number (mobile phone). A search
 * filters it by its keyword and pages it; the enterprise structure lists it, paged, at its top
 * ("ROOT"; it has no departments); a query for a URI answers with that user's or custom contact's fields
 * (result 50000; 50001 when the asked etag is current); a query for no one it knows is answered
 * with the query's error answer.
 * Response fields: 1 cookie, 24 etag, 27 group name, 28 group id, 30 contact list, 35 member
 * count, 36 group count, 38 contact URI, 39 result code, 43 contact buffer or group list,
 * 45 contact type, 46-49 paging, 66 group count, 67 department count, 75 request type; contact
 * fields 3 name, 6 account, 7 service number (the URI), 13 mobile phone.
 */
public class SciEab
{
    private static final String FOUND = "50000";
    private static final String NOT_MODIFIED = "50001";
    private static final String NOT_FOUND = "50004";

    /** Group id to name, and group id to its members' URIs. */
    private static final Map<String, String> GROUPS = new LinkedHashMap<String, String>();

    private static final Map<String, List<String>> MEMBERS = new HashMap<String, List<String>>();

    /** Custom contacts by URI, as buffers of their fields. */
    private static final Map<String, Long> CUSTOM = new HashMap<String, Long>();

    private static final int RSP_ADD_GROUP = 1;
    private static final int RSP_MOD_GROUP = 2;
    private static final int RSP_DEL_GROUP = 3;
    private static final int RSP_ADD_CONTACT = 4;
    private static final int RSP_DEL_CONTACT = 5;
    private static final int RSP_DEL_RELATION = 6;
    private static final int RSP_MOD_CUSTOM = 7;
    private static final int RSP_SEARCH = 8;
    private static final int RSP_STRUCTURE = 9;
    private static final int RSP_QUERY = 10;

    public static int eabInital()
    {
        return 0;
    }

    public static String getRandomGroupId()
    {
        return UUID.randomUUID().toString();
    }

    public static int setConfigValue(int key, int subKey, String value)
    {
        SciStore.put("eab." + key + "." + subKey, value);
        return 0;
    }

    /** Creates the default custom group on the server; it needs no answer. */
    public static int addCustomGroup(long cookie, long arg)
    {
        return 0;
    }

    public static int addContactGroup(long cookie, String groupId, String groupName)
    {
        synchronized (GROUPS)
        {
            GROUPS.put(groupId, groupName);
            MEMBERS.put(groupId, new ArrayList<String>());
        }
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 27, groupName);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        answer(RSP_ADD_GROUP, rsp);
        return 0;
    }

    public static int modContactGroup(long cookie, String groupId, String newName)
    {
        String oldName;
        synchronized (GROUPS)
        {
            oldName = GROUPS.containsKey(groupId) ? GROUPS.put(groupId, newName) : null;
        }
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 26, oldName);
        SciXBuffer.XBufAddStr(rsp, 27, newName);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        answer((oldName != null) ? RSP_MOD_GROUP : -RSP_MOD_GROUP, rsp);
        return 0;
    }

    public static int delContactGroup(long cookie, long request)
    {
        String groupId = SciXBuffer.XBufGetFiledStrX(request, 28, 0, null);
        boolean held;
        synchronized (GROUPS)
        {
            held = GROUPS.remove(groupId) != null;
            MEMBERS.remove(groupId);
        }
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        SciXBuffer.XBufDelete(request);
        answer(held ? RSP_DEL_GROUP : -RSP_DEL_GROUP, rsp);
        return 0;
    }

    public static int contactGroupAddMember(long cookie, String groupId, String contactUri,
                                            int contactType)
    {
        boolean held = member(groupId, contactUri, true);
        long rsp = memberResponse(cookie, groupId, contactUri);
        SciXBuffer.XBufAddLong(rsp, 45, contactType);
        if (contactType == 1)
        {
            long contact = SciXBuffer.XBufCreate("Contact");
            SciXBuffer.XBufAddStr(contact, 38, contactUri);
            SciXBuffer.XBufAddLong(rsp, 43, contact);
        }
        answer(held ? RSP_ADD_CONTACT : -RSP_ADD_CONTACT, rsp);
        return 0;
    }

    public static int contactGroupAddNewMember(long cookie, String groupId, String contactUri)
    {
        return contactGroupAddMember(cookie, groupId, contactUri, 0);
    }

    /** A new custom contact: the server gives it its URI and keeps it among the group's members. */
    public static int contactGroupAddCustomMember(long cookie, String groupId, long contact)
    {
        String uri = SciXBuffer.XBufGetFiledStrX(contact, 38, 0, null);
        if (uri == null || uri.length() == 0)
        {
            uri = SciCfg.adjustNumberToUriX("custom-" + UUID.randomUUID());
        }
        boolean held = member(groupId, uri, true);
        if (held)
        {
            keepCustom(contact, uri);
        }
        long rsp = memberResponse(cookie, groupId, uri);
        SciXBuffer.XBufAddLong(rsp, 45, 1);
        SciXBuffer.XBufAddLong(rsp, 43, contactCopy(contact, uri));
        answer(held ? RSP_ADD_CONTACT : -RSP_ADD_CONTACT, rsp);
        return 0;
    }

    public static int contactGroupDelMember(long cookie, String groupId, String contactUri,
                                            int contactType)
    {
        boolean held = member(groupId, contactUri, false);
        answer(held ? RSP_DEL_CONTACT : -RSP_DEL_CONTACT, memberResponse(cookie, groupId, contactUri));
        return 0;
    }

    public static int contactGroupDelMemberAndRelation(long cookie, String contactUri,
                                                       String groupId, int contactType, int arg)
    {
        boolean held = member(groupId, contactUri, false);
        long rsp = memberResponse(cookie, groupId, contactUri);
        SciXBuffer.XBufAddInt(rsp, 36, 1);
        answer(held ? RSP_DEL_RELATION : -RSP_DEL_RELATION, rsp);
        return 0;
    }

    public static int customModifyMember(long cookie, long contact)
    {
        String uri = SciXBuffer.XBufGetFiledStrX(contact, 38, 0,
                                                 SciXBuffer.XBufGetFiledStrX(contact, 6, 0, null));
        keepCustom(contact, uri);
        long rsp = response(cookie);
        SciXBuffer.XBufAddLong(rsp, 43, contactCopy(contact, uri));
        answer(RSP_MOD_CUSTOM, rsp);
        return 0;
    }

    public static int searchEab(int cookie, int pageIndex, int pageSize, int arg, String keyword)
    {
        List<String> found = new ArrayList<String>();
        String key = (keyword == null) ? "" : keyword.toLowerCase(Locale.ROOT);
        for (String name : SciLogin.accounts())
        {
            if (name.toLowerCase(Locale.ROOT).contains(key))
            {
                found.add(name);
            }
        }
        List<String> page = page(found, pageIndex, pageSize);
        long rsp = pageResponse(cookie, pageIndex, pageSize, page.size());
        long list = SciXBuffer.XBufCreate("ContactList");
        for (String name : page)
        {
            SciXBuffer.XBufAddLong(list, 0, userContact(name, SciCfg.adjustNumberToUriX(name)));
        }
        SciXBuffer.XBufAddLong(rsp, 30, list);
        int size = Math.max(pageSize, 1);
        SciXBuffer.XBufAddLong(rsp, 48, (found.size() + size - 1) / size);
        SciXBuffer.XBufAddLong(rsp, 49, found.size());
        answer(RSP_SEARCH, rsp);
        return 0;
    }

    /** The 1-based page of a list. */
    private static List<String> page(List<String> all, int pageIndex, int pageSize)
    {
        int from = Math.max(pageIndex - 1, 0) * Math.max(pageSize, 0);
        int to = Math.min(from + Math.max(pageSize, 0), all.size());
        return (from < to) ? all.subList(from, to) : new ArrayList<String>();
    }

    public static int searchEnterpriseStructure(long enterpriseId, int pageIndex, int pageSize,
                                                int arg, String sessionId)
    {
        // the top of the structure ("ROOT") holds every user; there are no departments below it
        List<String> users = "ROOT".equals(sessionId) ? SciLogin.accounts() : new ArrayList<String>();
        List<String> page = page(users, pageIndex, pageSize);
        long rsp = pageResponse(enterpriseId, pageIndex, pageSize, page.size());
        for (String name : page)
        {
            SciXBuffer.XBufAddStr(rsp, 3, name);
            SciXBuffer.XBufAddStr(rsp, 6, name);
            SciXBuffer.XBufAddStr(rsp, 7, SciCfg.adjustNumberToUriX(name));
        }
        SciXBuffer.XBufAddLong(rsp, 67, 0);
        answer(RSP_STRUCTURE, rsp);
        return 0;
    }

    public static int queryEab(long syncTime, long request, int count, int arg)
    {
        query(request, null, 0);
        return 0;
    }

    public static int queryGroupEab(long cookie, long request, int count, String randomId,
                                    int requestType)
    {
        query(request, randomId, requestType);
        return 0;
    }

    /** Adds or removes a member of a group the server holds; false when it holds no such group. */
    private static boolean member(String groupId, String uri, boolean add)
    {
        synchronized (GROUPS)
        {
            List<String> members = MEMBERS.get(groupId);
            if (members != null && add && !members.contains(uri))
            {
                members.add(uri);
            }
            else if (members != null && !add)
            {
                members.remove(uri);
            }
            return members != null;
        }
    }

    private static void keepCustom(long contact, String uri)
    {
        long copy = contactCopy(contact, uri);
        Long old;
        synchronized (CUSTOM)
        {
            old = CUSTOM.put(uri, Long.valueOf(copy));
        }
        if (old != null)
        {
            SciXBuffer.XBufDelete(old.longValue());
        }
    }

    /**
     * A user of the directory as a contact buffer; its service number is the URI asked for, its
     * number (mobile phone) the account it logged in with.
     */
    private static long userContact(String name, String uri)
    {
        long contact = SciXBuffer.XBufCreate("Contact");
        SciXBuffer.XBufAddStr(contact, 3, name);
        SciXBuffer.XBufAddStr(contact, 6, name);
        SciXBuffer.XBufAddStr(contact, 7, uri);
        // users sit at the top of the structure: no department
        SciXBuffer.XBufAddStr(contact, 12, "");
        SciXBuffer.XBufAddStr(contact, 13, name);
        SciXBuffer.XBufAddStr(contact, 38, uri);
        SciXBuffer.XBufAddStr(contact, 24, name);
        return contact;
    }

    /** The answer for a URI: a user's or custom contact's fields, not modified, or not found. */
    private static long queried(String uri, String etag)
    {
        Long custom;
        synchronized (CUSTOM)
        {
            custom = CUSTOM.get(uri);
        }
        String name = SciLogin.accountOf(uri);
        long contact;
        if (custom != null)
        {
            contact = contactCopy(custom.longValue(), uri);
        }
        else if (name != null)
        {
            contact = userContact(name, uri);
        }
        else
        {
            contact = SciXBuffer.XBufCreate("Contact");
            SciXBuffer.XBufAddStr(contact, 38, uri);
            SciXBuffer.XBufAddStr(contact, 39, NOT_FOUND);
            return contact;
        }
        if (etag != null && etag.equals(SciXBuffer.XBufGetFiledStrX(contact, 24, 0, null)))
        {
            SciXBuffer.XBufDelete(contact);
            contact = SciXBuffer.XBufCreate("Contact");
            SciXBuffer.XBufAddStr(contact, 38, uri);
            SciXBuffer.XBufAddStr(contact, 39, NOT_MODIFIED);
            return contact;
        }
        SciXBuffer.XBufAddStr(contact, 39, FOUND);
        return contact;
    }

    private static long response(long cookie)
    {
        long rsp = SciXBuffer.XBufCreate("EabRsp");
        SciXBuffer.XBufAddLong(rsp, 1, cookie);
        SciXBuffer.XBufAddStr(rsp, 24, UUID.randomUUID().toString());
        return rsp;
    }

    private static long memberResponse(long cookie, String groupId, String contactUri)
    {
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        SciXBuffer.XBufAddStr(rsp, 38, contactUri);
        return rsp;
    }

    private static long pageResponse(long cookie, int pageIndex, int pageSize, int count)
    {
        long rsp = response(cookie);
        SciXBuffer.XBufAddLong(rsp, 46, pageIndex);
        SciXBuffer.XBufAddLong(rsp, 47, pageSize);
        SciXBuffer.XBufAddLong(rsp, 35, count);
        return rsp;
    }

    /**
     * Answers each contact (field 0, URI in field 6) of a query request, which it deletes: the
     * contacts found, or, when none of them is known, the query's error answer listing them.
     */
    private static void query(long request, String groupName, int requestType)
    {
        long rsp = response(0);
        long list = SciXBuffer.XBufCreate("ContactList");
        int count = 0;
        boolean anyKnown = false;
        long contact;
        while ((contact = SciXBuffer.XBufGetNextUlong(request)) != 0)
        {
            String uri = SciXBuffer.XBufGetFiledStrX(contact, 6, 0, null);
            String etag = SciXBuffer.XBufGetFiledStrX(contact, 24, 0, null);
            SciXBuffer.XBufDelete(contact);
            if (uri != null)
            {
                long answer = queried(uri, etag);
                anyKnown |= !NOT_FOUND.equals(SciXBuffer.XBufGetFiledStrX(answer, 39, 0, null));
                SciXBuffer.XBufAddLong(list, 0, answer);
                count++;
            }
        }
        SciXBuffer.XBufDelete(request);
        SciXBuffer.XBufAddLong(rsp, 35, count);
        SciXBuffer.XBufAddStr(rsp, 27, groupName);
        SciXBuffer.XBufAddInt(rsp, 75, requestType);
        if (!anyKnown)
        {
            SciXBuffer.XBufAddLong(rsp, 43, list);
            answer(-RSP_QUERY, rsp);
            return;
        }
        SciXBuffer.XBufAddLong(rsp, 30, list);
        SciXBuffer.XBufAddLong(rsp, 43, SciXBuffer.XBufCreate("GroupList"));
        SciXBuffer.XBufAddLong(rsp, 66, 0);
        answer(RSP_QUERY, rsp);
    }

    private static long contactCopy(long contact, String uri)
    {
        long copy = SciXBuffer.copy(contact);
        if (copy == 0)
        {
            copy = SciXBuffer.XBufCreate("Contact");
        }
        SciXBuffer.set(copy, 38, uri);
        return copy;
    }

    private static void answer(final int kind, final long rsp)
    {
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                SciEabCb.RequestCallback cb = SciEabCb.sRequest;
                if (cb == null)
                {
                    SciXBuffer.XBufDelete(rsp);
                    return;
                }
                switch (kind)
                {
                    case -RSP_MOD_GROUP:
                        cb.sciEabCbModGroupErrRsp(rsp);
                        break;
                    case -RSP_DEL_GROUP:
                        cb.sciEabCbDelGroupErrRsp(rsp);
                        break;
                    case -RSP_QUERY:
                        cb.sciEabCbQueryEabErrRsp(rsp);
                        break;
                    case -RSP_ADD_CONTACT:
                        cb.sciEabCbGroupAddContactErrRsp(rsp);
                        break;
                    case -RSP_DEL_CONTACT:
                        cb.sciEabCbGroupDelContactErrRsp(rsp);
                        break;
                    case -RSP_DEL_RELATION:
                        cb.sciEabCbGroupDelContactRelationErrRsp(rsp);
                        break;
                    case RSP_ADD_GROUP:
                        cb.sciEabCbAddGroupRsp(rsp);
                        break;
                    case RSP_MOD_GROUP:
                        cb.sciEabCbModGroupRsp(rsp);
                        break;
                    case RSP_DEL_GROUP:
                        cb.sciEabCbDelGroupRsp(rsp);
                        break;
                    case RSP_ADD_CONTACT:
                        cb.sciEabCbGroupAddContactRsp(rsp);
                        break;
                    case RSP_DEL_CONTACT:
                        cb.sciEabCbGroupDelContactRsp(rsp);
                        break;
                    case RSP_DEL_RELATION:
                        cb.sciEabCbGroupDelContactRelationRsp(rsp);
                        break;
                    case RSP_MOD_CUSTOM:
                        cb.sciEabCbModCusContactRsp(rsp);
                        break;
                    case RSP_SEARCH:
                        cb.sciEabCbSearchEabRsp(rsp);
                        break;
                    case RSP_STRUCTURE:
                        cb.sciEabCbSearchStructureRsp(rsp);
                        break;
                    default:
                        cb.sciEabCbQueryEabRsp(rsp);
                        break;
                }
            }
        });
    }
}
