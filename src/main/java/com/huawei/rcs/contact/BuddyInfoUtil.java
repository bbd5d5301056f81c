package com.huawei.rcs.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BuddyInfoUtil
{
    private static Context context;
    private static BuddyInfoUtil instance = null;

    private BuddyInfoUtil(Context paramContext)
    {
        context = paramContext;
    }

    /**
     * Only the first call creates the instance and keeps its context. getInstance returns null
     * until init has run.
     */
    public static synchronized void init(Context paramContext)
    {
        if (instance == null)
            instance = new BuddyInfoUtil(paramContext);
    }

    public static synchronized BuddyInfoUtil getInstance()
    {
        return instance;
    }

    /**
     * True only for RCS types 0, 1 and 2. A null capability gives false.
     */
    public static boolean isRcsCapable(Capability paramCapability)
    {
        boolean bool = false;
        if (paramCapability != null)
        {
            int j = paramCapability.getRcsType();
            if ((j == 0) || (j == 1) || (j == 2))
                bool = true;
        }
        return bool;
    }

    /**
     * Gives 255 for a null capability or any other type, and 0 for type 1. Types 0 and 2 give 0
     * unless clearCache() is true. Then the status is 4, set back to 0 for service type 2 with
     * active status 0 to 3, and finally replaced by the capability's own status when the manager
     * is initialized; the last rule to apply wins.
     */
    public static int computeActiveStatus(Capability paramCapability, ClientInfo paramClientInfo)
    {
        int status = 255;
        if (paramCapability != null)
        {
            int j = paramCapability.getRcsType();
            int k = paramCapability.getActiveStatus();
            status = 255;
            switch (j)
            {
            case 1:
                status = 0;
                break;
            case 0:
            case 2:
                status = 0;
                if (ContactApi.clearCache())
                {
                    status = 4;
                    if ((paramClientInfo != null) && (paramClientInfo.getServiceType() == 2) && ((k == 0) || (k == 1) || (k == 3) || (k == 2)))
                        status = 0;
                    if (ContactCapabilityManager.isInitialized())
                        status = k;
                }
                break;
            default:
            }
        }
        return status;
    }

    public final BuddyStatus getBuddyInfo(long paramLong)
    {
        List localList = null;
        HashMap localHashMap = new HashMap();
        BuddyStatus localBuddyStatus = new BuddyStatus();
        ArrayList localArrayList1;
        int j;
        try
        {
            // Phone ids of the contact, if ContactsManager has them. Otherwise the numbers are
            // read from the provider.
            ArrayList localArrayList2 = (ArrayList)ContactsManager.getInstance().getIdsByContact().get(Long.valueOf(paramLong));
            if (localArrayList2 == null)
            {
                Cursor localCursor = null;
                try
                {
                    ContentResolver localContentResolver = context.getContentResolver();
                    // All numbers of this contact in sort_key order, normalized before use.
                    localCursor = localContentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { "data1", "contact_id", "sort_key" }, "contact_id=" + paramLong, null, "sort_key asc");
                    if ((localCursor != null) && (localCursor.moveToFirst()))
                    {
                        int i = localCursor.getColumnIndex("data1");
                        localList = new ArrayList();
                        do
                        {
                            String str = localCursor.getString(i);
                            str = NumberUtils.normalizeNumber(str);
                            localList.add(str);
                        }
                        while (localCursor.moveToNext());
                    }
                }
                catch (Exception localException1)
                {
                    SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception " + localException1);
                }
                finally
                {
                    if (localCursor != null)
                        localCursor.close();
                }
                // No rows, or a failed query, gives the default status.
                if (localList == null)
                {
                    SciLog.d("Contact_CapqUtil", "getBuddyInfo numberList(" + paramLong + ") is null.");
                    return localBuddyStatus;
                }
                j = localList.size();
                localArrayList1 = null;
            }
            else
            {
                // The loop reads this snapshot rather than the map's list.
                localArrayList1 = new ArrayList(localArrayList2);
                j = localArrayList1.size();
            }
        }
        catch (Exception localException3)
        {
            SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception1 " + localException3);
            return localBuddyStatus;
        }
        // the self note is taken from the first online buddy only
        boolean bool = false;
        int m = 0;
        int n = 0;
        for (int k = 0; k < j; k++)
        {
            String str;
            if (localArrayList1 != null)
            {
                long l;
                try
                {
                    l = ((Long)localArrayList1.get(k)).longValue();
                }
                catch (Exception localException2)
                {
                    SciLog.e("Contact_CapqUtil", "getBuddyInfo Exception2 " + localException2);
                    // A non-Long id ends the loop. Results gathered so far are kept.
                    break;
                }
                ContactEntry localContactEntry = (ContactEntry)ContactsManager.getInstance().getPhonesById().get(l);
                if (localContactEntry == null)
                {
                    SciLog.d("Contact_CapqUtil", "getBuddyInfo boPhone(" + k + ") is null.");
                    continue;
                }
                str = localContactEntry.getNumber();
            }
            else
            {
                str = (String)localList.get(k);
            }
            String uri = NumberUtils.getUri(str);
            // Numbers without a URI or without a known capability are skipped.
            if ((uri == null) || (uri.trim().equals("")))
                continue;
            Capability localCapability = (Capability)ContactCapabilityManager.getInstance(context).getCapabilityMap().get(uri);
            if (localCapability == null)
                continue;
            int rcsType = localCapability.getRcsType();
            if ((rcsType != 0) && (rcsType != 2))
            {
                if (rcsType == 1)
                {
                    // Records that a type-1 number was seen. It only sets the final status when no
                    // type 0 or 2 number was found.
                    n = 1;
                    localBuddyStatus.setCapable(true);
                }
            }
            else
            {
                localBuddyStatus.setCapable(true);
                if (ContactApi.clearCache())
                {
                    localBuddyStatus.setActiveStatus(4);
                    ClientConfig localClientConfig = (ClientConfig)ContactCapabilityManager.getInstance(context).getPresenceMap().get(uri);
                    if (localClientConfig == null)
                    {
                        SciLog.d("Contact_CapqUtil", "getBuddyInfo presInfo(" + str + ") is null, pcOnlyUri = " + uri);
                        m = 1;
                    }
                    else if (localClientConfig.connectTimeout == 2)
                    {
                        if (!bool)
                        {
                            localBuddyStatus.setSelfNote(localClientConfig.locale);
                            bool = true;
                        }
                        // A presence with connectTimeout 2 and active status other than 4 settles
                        // the status at 0 and stops the loop.
                        if (localCapability.getActiveStatus() != 4)
                        {
                            localBuddyStatus.setActiveStatus(0);
                            m = 1;
                            break;
                        }
                        m = 1;
                    }
                    else
                    {
                        m = 1;
                    }
                }
                else
                {
                    localBuddyStatus.setActiveStatus(0);
                    m = 1;
                }
            }
        }
        // Always an empty map, since localHashMap is never filled.
        localBuddyStatus.setCapabilities(localHashMap);
        // A type-1 number only, with no type 0 or 2 number, gives status 0.
        if ((m == 0) && (n != 0))
            localBuddyStatus.setActiveStatus(0);
        return localBuddyStatus;
    }
}
