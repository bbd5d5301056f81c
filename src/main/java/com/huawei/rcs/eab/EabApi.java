/*
 * Static entry point to the address book. initialize opens the per-account database, hands it to
 * each table, starts the SciEab layer, callbacks and manager, and registers the login receiver.
 * The other methods read those tables or forward requests to SciEab and EabManager, so initialize
 * must run first. Group requests are checked against the tables before they are sent and return 1
 * for bad input; other results come from SciEab or EabManager.
 */
package com.huawei.rcs.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.sci.SciEab;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciXBuffer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EabApi
{
    private static Context context;
    private static BroadcastReceiver statusReceiver = new LoginStatusReceiver();

    public static void initialize(final Context ctx)
    {
        context = ctx;
        // The file name comes from the encrypted current user id plus a fixed suffix, so each
        // account maps to its own database file.
        String dbName = SciSys.encryptData(LoginApi.getCurrentUserId() + "_EabDatabase") + ".db";
        EabDatabaseHelper.clearInstance();
        final EabDatabaseHelper helper = EabDatabaseHelper.getInstance(ctx, dbName);
        EabContactDao.init(helper);
        StrangerDao.init(helper);
        EabGroupTable.init(helper);
        GroupMappingDao.init(helper);
        GroupMessage.init();

        // A failed SciEab start is only logged; callbacks, manager, receiver and background task
        // are still set up.
        if (SciEab.eabInital() != 0)
        {
            SciLog.e("EAB_EabApi", "init failed");
        }

        EabCallbacks.initialize(ctx);
        EabManager.init();

        // The same static receiver is registered again on every call, once only. Later login
        // status broadcasts move the tables to another account's database.
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(ctx).registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        // BackgroundInit runs on its own single thread; shutdown right after submit lets that task
        // finish and then the thread end, without blocking initialize.
        InitTask initTask = new InitTask();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(initTask);
        executor.shutdown();
    }

    protected static Context getContext()
    {
        return context;
    }

    public static List getGroups()
    {
        return EabGroupTable.getGroupList();
    }

    public static Contact getContact(String uri)
    {
        if (uri == null || uri.length() == 0)
        {
            SciLog.e("EAB_EabApi", "getContactInfo contactUri is null");
            return null;
        }

        return EabManager.getContactInfo(uri);
    }

    public static List getContactList()
    {
        return EabContactDao.getContactSummaryList();
    }

    public static List getGroupContacts(String groupName)
    {
        if (groupName == null || groupName.length() == 0)
        {
            SciLog.e("EAB_EabApi", "getGroupContactSummaryList groupName is null");
            return null;
        }

        return EabContactDao.getGroupContactSummaryList(groupName);
    }

    /**
     * A null or empty filter returns the full summary list, the same as getContactList.
     */
    public static List filterContacts(String str)
    {
        if ((str == null) || (str.length() == 0))
        {
            return EabContactDao.getContactSummaryList();
        }

        return EabContactDao.searchContacts(str);
    }

    /**
     * Reorders the arguments for SciEab.searchEab and passes 0 between page size and keyword.
     */
    public static int searchServerContact(int tagId, String keyword, int pageIndex, int pageSize)
    {
        SciLog.i("EAB_EabApi", "searchServerContact enter");
        return SciEab.searchEab(tagId, pageIndex, pageSize, 0, keyword);
    }

    /**
     * Page size is fixed at 50 here whatever the caller wants.
     */
    public static int searchEnterpriseStructure(long enterpriseId, String sessionId, int pageIndex, int type)
    {
        SciLog.i("EAB_EabApi", "searchEnterpriseStructure enter");
        return SciEab.searchEnterpriseStructure(enterpriseId, pageIndex, 50, 0, sessionId);
    }

    /**
     * Same checks as ContactGroup.rename: an empty name or one already in the group table returns
     * 1 before the request, which carries a random group id from GroupMessage.
     */
    public static int createGroup(String groupName)
    {
        if (groupName == null || groupName.length() == 0)
        {
            SciLog.e("EAB_EabApi", "createGroup groupName is null");
            return 1;
        }

        if (EabGroupTable.isGroupExist(groupName))
        {
            SciLog.e("EAB_EabApi", "createGroup groupName is already exist");
            return 1;
        }

        EabManager.getSyncTime();
        return SciEab.addContactGroup(0L, GroupMessage.getRandomGroupId(), groupName);
    }

    public static int deleteGroup(String groupName)
    {
        if (groupName == null || groupName.length() == 0)
        {
            SciLog.e("EAB_EabApi", "deleteGroup groupName is null");
            return 1;
        }

        if (!EabGroupTable.isGroupExist(groupName))
        {
            SciLog.e("EAB_EabApi", "deleteGroup groupName does not exist");
            return 1;
        }

        String groupUri = EabGroupTable.getGroupUri(groupName);
        List<String> uriList = GroupMappingDao.getContactUris(groupName);
        long xBuffer = SciXBuffer.XBufCreate("deleteGroup");
        SciXBuffer.XBufAddStr(xBuffer, 28, groupUri);

        // Contacts that belong to no other group are listed in the request as well
        int num = 0;
        for (String uri : uriList)
        {
            ContactSummary summary = null;
            List<String> nameList = GroupMappingDao.getGroupNames(uri);
            // A contact with no stored summary is left out even when this is its only group.
            if (nameList.size() == 1 && (summary = EabContactDao.getContactSummary(uri)) != null)
            {
                SciXBuffer.XBufAddStr(xBuffer, 38, uri);
                SciXBuffer.XBufAddLong(xBuffer, 25, summary.getContactType());
                num++;
            }
        }

        // The count goes in after the uri and type pairs. Example: members a, b and c, where only
        // a and c are in no other group, give the group uri, the pairs for a and c, and a count of
        // 2.
        SciXBuffer.XBufAddInt(xBuffer, 35, num);
        EabManager.getSyncTime();
        return SciEab.delContactGroup(0L, xBuffer);
    }

    /**
     * EabManager gets the value before SciEab stores it; the key is not passed to setQueryEnabled.
     */
    public static int setConfig(int cookie, int key, String value)
    {
        EabManager.setQueryEnabled(cookie, value);
        return SciEab.setConfigValue(cookie, key, value);
    }

    public static ContactSummary getContactSummary(String uri)
    {
        if (uri == null || uri.length() == 0)
        {
            SciLog.e("EAB_EabApi", "getContactSummary contactUri is null");
            return null;
        }

        return EabManager.getContactProfile(uri);
    }

    /**
     * Finds the signed-in account by turning the last user id into a uri with NumberUtils, then
     * converts its full Contact into a ForwardingContactCache; any failed step returns null.
     */
    public static ForwardingContactCache getMyInfo()
    {
        SciLog.i("EAB_EabApi", "getMyInfo");
        String userId = LoginApi.getLastUserId();
        String myUri = NumberUtils.toUri(userId);
        SciLog.i("EAB_EabApi", "getMyInfo myUri : " + myUri);

        if (myUri == null || myUri.length() == 0)
        {
            SciLog.e("EAB_EabApi", "getMyInfo myUri is null");
            return null;
        }

        Contact contact = EabManager.getContactInfo(myUri);
        if (contact == null)
        {
            SciLog.e("EAB_EabApi", "getMyInfo contact is null");
            return null;
        }

        return EabManager.transferContactToMyInfo(contact);
    }
}
