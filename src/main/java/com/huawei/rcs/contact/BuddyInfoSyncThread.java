package com.huawei.rcs.contact;

import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

import java.util.Iterator;
import java.util.Map;

final class BuddyInfoSyncThread extends Thread
{
    private ContactCapabilityManager owner;

    BuddyInfoSyncThread(ContactCapabilityManager paramContactCapabilityManager)
    {
        this.owner = paramContactCapabilityManager;
    }

    @Override
    public final void run()
    {
        // The array is sized once, and the loop stops at that size even if the map grows
        // meanwhile.
        int i = this.owner.presenceMap.size();
        SciCapqCb.BUDDY_PRES_DB_INFO[] arrayOfBUDDY_PRES_DB_INFO = new SciCapqCb.BUDDY_PRES_DB_INFO[i];
        int j = 0;
        Iterator localIterator = this.owner.presenceMap.entrySet().iterator();
        while ((localIterator.hasNext()) && (j < i))
        {
            ClientConfig localClientConfig = (ClientConfig)((Map.Entry)localIterator.next()).getValue();
            if (localClientConfig == null)
            {
                SciLog.d("Contact_CapabilityApi", "sciCapqDbReadAllBuddyInfo presInfo is null.");
            }
            else
            {
                String str = localClientConfig.host;
                Capability localCapability = (Capability)this.owner.capabilityMap.get(str);
                arrayOfBUDDY_PRES_DB_INFO[j] = new SciCapqCb.BUDDY_PRES_DB_INFO();
                // A missing capability is sent as RCS type 255, active status 255 and last check
                // time 0.
                arrayOfBUDDY_PRES_DB_INFO[j].iRCSType = (localCapability != null ? localCapability.getRcsType() : 255);
                arrayOfBUDDY_PRES_DB_INFO[j].iFriendRelation = localClientConfig.connectTimeout;
                arrayOfBUDDY_PRES_DB_INFO[j].iAutoDiscoveryFlag = localClientConfig.retryCount;
                arrayOfBUDDY_PRES_DB_INFO[j].iActiveStatus = (localCapability != null ? localCapability.getActiveStatus() : 255);
                arrayOfBUDDY_PRES_DB_INFO[j].iDeviceType = localClientConfig.readTimeout;
                arrayOfBUDDY_PRES_DB_INFO[j].pcBuddyURI = localClientConfig.path;
                arrayOfBUDDY_PRES_DB_INFO[j].pcGrpName = localClientConfig.platform;
                arrayOfBUDDY_PRES_DB_INFO[j].pcNickName = localClientConfig.language;
                arrayOfBUDDY_PRES_DB_INFO[j].pcLocalNickName = localClientConfig.clientId;
                arrayOfBUDDY_PRES_DB_INFO[j].pcHomePage = localClientConfig.deviceModel;
                arrayOfBUDDY_PRES_DB_INFO[j].pcSocialNetwork = localClientConfig.osVersion;
                arrayOfBUDDY_PRES_DB_INFO[j].pcSelfNote = localClientConfig.locale;
                arrayOfBUDDY_PRES_DB_INFO[j].pcIconPath = localClientConfig.region;
                arrayOfBUDDY_PRES_DB_INFO[j].pcEtag = localClientConfig.serverUrl;
                arrayOfBUDDY_PRES_DB_INFO[j].pcMD5 = localClientConfig.authToken;
                arrayOfBUDDY_PRES_DB_INFO[j].pcHDIconPath = localClientConfig.userAgent;
                arrayOfBUDDY_PRES_DB_INFO[j].pcHDEtag = localClientConfig.accountName;
                arrayOfBUDDY_PRES_DB_INFO[j].stCap = ContactCapabilityManager.toSciCap(localCapability);
                arrayOfBUDDY_PRES_DB_INFO[j].iLastCheckTime = (localCapability != null ? localCapability.getLastCheckTime() : 0L);
                this.owner.logBuddyDbInfo("sciCapqDbReadAllBuddyInfo", arrayOfBUDDY_PRES_DB_INFO[j]);
                j++;
            }
        }
        // One batch call for all entries, after the loop.
        SciCapq.batchSetBuddyInfo(arrayOfBUDDY_PRES_DB_INFO, true);
    }
}
