/*
 * Copies the presence entries held by the owning ContactCapabilityManager into an array of SciCapq
 * buddy records and sends them in one batch call. The copy runs on this thread. Each record joins
 * a presence entry with the capability stored under that entry's host key. Constant fallbacks fill
 * the capability fields when no capability is stored.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

import java.util.Iterator;
import java.util.Map;

final class BuddyInfoSyncThread extends Thread
{
    private ContactCapabilityManager owner;

    BuddyInfoSyncThread(ContactCapabilityManager manager)
    {
        this.owner = manager;
    }

    @Override
    public final void run()
    {
        // The map size is read once and fixes the array length. A null presence value does not
        // advance j, so each such value leaves one trailing slot null. Entries beyond the first i
        // are not read.
        int i = this.owner.presenceMap.size();
        SciCapqCb.BUDDY_PRES_DB_INFO[] buddyInfos = new SciCapqCb.BUDDY_PRES_DB_INFO[i];
        int j = 0;
        Iterator iterator = this.owner.presenceMap.entrySet().iterator();
        while ((iterator.hasNext()) && (j < i))
        {
            ClientConfig presence = (ClientConfig)((Map.Entry)iterator.next()).getValue();
            if (presence == null)
            {
                SciLog.d("Contact_CapabilityApi", "sciCapqDbReadAllBuddyInfo presInfo is null.");
            }
            else
            {
                String onlyUri = presence.host;
                // The presence entry's host is the key into the capability map. A missing
                // capability yields RCS type 255, active status 255 and last check time 0 in the
                // record.
                Capability capability = (Capability)this.owner.capabilityMap.get(onlyUri);
                buddyInfos[j] = new SciCapqCb.BUDDY_PRES_DB_INFO();
                buddyInfos[j].iRCSType = (capability != null ? capability.getRcsType() : 255);
                // The remaining presence fields are copied one to one into the record fields as
                // listed. No value is converted.
                buddyInfos[j].iFriendRelation = presence.connectTimeout;
                buddyInfos[j].iAutoDiscoveryFlag = presence.retryCount;
                buddyInfos[j].iActiveStatus = (capability != null ? capability.getActiveStatus() : 255);
                buddyInfos[j].iDeviceType = presence.readTimeout;
                buddyInfos[j].pcBuddyURI = presence.path;
                buddyInfos[j].pcGrpName = presence.platform;
                buddyInfos[j].pcNickName = presence.language;
                buddyInfos[j].pcLocalNickName = presence.clientId;
                buddyInfos[j].pcHomePage = presence.deviceModel;
                buddyInfos[j].pcSocialNetwork = presence.osVersion;
                buddyInfos[j].pcSelfNote = presence.locale;
                buddyInfos[j].pcIconPath = presence.region;
                buddyInfos[j].pcEtag = presence.serverUrl;
                buddyInfos[j].pcMD5 = presence.authToken;
                buddyInfos[j].pcHDIconPath = presence.userAgent;
                buddyInfos[j].pcHDEtag = presence.accountName;
                buddyInfos[j].stCap = ContactCapabilityManager.toSciCap(capability);
                buddyInfos[j].iLastCheckTime = (capability != null ? capability.getLastCheckTime() : 0L);
                this.owner.logBuddyDbInfo("sciCapqDbReadAllBuddyInfo", buddyInfos[j]);
                j++;
            }
        }
        // The whole array is passed at once, including any trailing null slots.
        SciCapq.batchSetBuddyInfo(buddyInfos, true);
    }
}
