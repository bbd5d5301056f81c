package com.huawei.sci;

import java.util.UUID;

/**
 * Stand-in for the native stack's enterprise address book (EAB) API and the EAB server behind
 * it. Each request is accepted (0) and answered, posted, through SciEabCb's request listener with
 * a response buffer holding the fields the server returns for a valid request: group created,
 * renamed or deleted with a new etag, member added or removed, custom contact changed; searches
 * and queries are answered by a directory that holds no entries.
 * Response fields: 1 cookie, 24 etag, 27 group name, 28 group id, 30 contact list, 35 member
 * count, 36 group count, 38 contact URI, 43 contact buffer or group list, 45 contact type,
 * 46-49 paging, 66 group count, 67 department count, 75 request type.
 */
public class SciEab
{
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
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 27, groupName);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        answer(RSP_ADD_GROUP, rsp);
        return 0;
    }

    public static int modContactGroup(long cookie, String groupId, String newName)
    {
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 27, newName);
        SciXBuffer.XBufAddStr(rsp, 28, groupId);
        answer(RSP_MOD_GROUP, rsp);
        return 0;
    }

    public static int delContactGroup(long cookie, long request)
    {
        long rsp = response(cookie);
        SciXBuffer.XBufAddStr(rsp, 28, SciXBuffer.XBufGetFiledStrX(request, 28, 0, null));
        SciXBuffer.XBufDelete(request);
        answer(RSP_DEL_GROUP, rsp);
        return 0;
    }

    public static int contactGroupAddMember(long cookie, String groupId, String contactUri,
                                            int contactType)
    {
        long rsp = memberResponse(cookie, groupId, contactUri);
        SciXBuffer.XBufAddLong(rsp, 45, contactType);
        if (contactType == 1)
        {
            long contact = SciXBuffer.XBufCreate("Contact");
            SciXBuffer.XBufAddStr(contact, 38, contactUri);
            SciXBuffer.XBufAddLong(rsp, 43, contact);
        }
        answer(RSP_ADD_CONTACT, rsp);
        return 0;
    }

    public static int contactGroupAddNewMember(long cookie, String groupId, String contactUri)
    {
        return contactGroupAddMember(cookie, groupId, contactUri, 0);
    }

    public static int contactGroupAddCustomMember(long cookie, String groupId, long contact)
    {
        String uri = SciXBuffer.XBufGetFiledStrX(contact, 38, 0,
                                                 SciXBuffer.XBufGetFiledStrX(contact, 6, 0, null));
        long rsp = memberResponse(cookie, groupId, uri);
        SciXBuffer.XBufAddLong(rsp, 45, 1);
        SciXBuffer.XBufAddLong(rsp, 43, contactCopy(contact, uri));
        answer(RSP_ADD_CONTACT, rsp);
        return 0;
    }

    public static int contactGroupDelMember(long cookie, String groupId, String contactUri,
                                            int contactType)
    {
        answer(RSP_DEL_CONTACT, memberResponse(cookie, groupId, contactUri));
        return 0;
    }

    public static int contactGroupDelMemberAndRelation(long cookie, String contactUri,
                                                       String groupId, int contactType, int arg)
    {
        long rsp = memberResponse(cookie, groupId, contactUri);
        SciXBuffer.XBufAddInt(rsp, 36, 1);
        answer(RSP_DEL_RELATION, rsp);
        return 0;
    }

    public static int customModifyMember(long cookie, long contact)
    {
        String uri = SciXBuffer.XBufGetFiledStrX(contact, 38, 0,
                                                 SciXBuffer.XBufGetFiledStrX(contact, 6, 0, null));
        long rsp = response(cookie);
        SciXBuffer.XBufAddLong(rsp, 43, contactCopy(contact, uri));
        answer(RSP_MOD_CUSTOM, rsp);
        return 0;
    }

    public static int searchEab(int cookie, int pageIndex, int pageSize, int arg, String keyword)
    {
        long rsp = pageResponse(cookie, pageIndex, pageSize);
        SciXBuffer.XBufAddLong(rsp, 30, SciXBuffer.XBufCreate("ContactList"));
        SciXBuffer.XBufAddLong(rsp, 48, 0);
        SciXBuffer.XBufAddLong(rsp, 49, 0);
        answer(RSP_SEARCH, rsp);
        return 0;
    }

    public static int searchEnterpriseStructure(long enterpriseId, int pageIndex, int pageSize,
                                                int arg, String sessionId)
    {
        long rsp = pageResponse(enterpriseId, pageIndex, pageSize);
        SciXBuffer.XBufAddLong(rsp, 67, 0);
        answer(RSP_STRUCTURE, rsp);
        return 0;
    }

    public static int queryEab(long syncTime, long request, int count, int arg)
    {
        SciXBuffer.XBufDelete(request);
        answer(RSP_QUERY, queryResponse(0));
        return 0;
    }

    public static int queryGroupEab(long cookie, long request, int count, String randomId,
                                    int requestType)
    {
        SciXBuffer.XBufDelete(request);
        answer(RSP_QUERY, queryResponse(requestType));
        return 0;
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

    private static long pageResponse(long cookie, int pageIndex, int pageSize)
    {
        long rsp = response(cookie);
        SciXBuffer.XBufAddLong(rsp, 46, pageIndex);
        SciXBuffer.XBufAddLong(rsp, 47, pageSize);
        SciXBuffer.XBufAddLong(rsp, 35, 0);
        return rsp;
    }

    private static long queryResponse(int requestType)
    {
        long rsp = response(0);
        SciXBuffer.XBufAddLong(rsp, 35, 0);
        SciXBuffer.XBufAddLong(rsp, 30, SciXBuffer.XBufCreate("ContactList"));
        SciXBuffer.XBufAddLong(rsp, 43, SciXBuffer.XBufCreate("GroupList"));
        SciXBuffer.XBufAddLong(rsp, 66, 0);
        SciXBuffer.XBufAddInt(rsp, 75, requestType);
        return rsp;
    }

    private static long contactCopy(long contact, String uri)
    {
        long copy = SciXBuffer.copy(contact);
        if (copy == 0)
        {
            copy = SciXBuffer.XBufCreate("Contact");
        }
        SciXBuffer.XBufAddStr(copy, 38, uri);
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
