/*
 * Copies a batch of buddy presence records from the SCI capability layer into the owner's cache
 * and into pending database writes. For each record with a non-blank normalized URI, it queues a
 * capability row. It then rebuilds or creates the cached ClientConfig for that URI, stores it in
 * presenceMap, and queues a presence row built from it. Rows are only handed to
 * owner.cache.enqueueOperation, so nothing is written to the provider here, and records whose URI
 * normalizes to null or blank are skipped entirely.
 */
package com.huawei.rcs.contact;

import android.content.ContentValues;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

final class BuddyInfoDbWriter implements Runnable {
    private SciCapqCb.BUDDY_PRES_DB_INFO[] binfo;
    private CapabilityCallback owner;

    BuddyInfoDbWriter(CapabilityCallback owner, SciCapqCb.BUDDY_PRES_DB_INFO[] infos) {
        this.owner = owner;
        this.binfo = infos;
    }

    @Override
    public final void run() {
        SciLog.d("Contact_CapabilityApi", "sciCapqDbWriteBuddyInfo enter.");
        // Records are handled in array order, so a later record with the same normalized URI
        // overwrites the config cached for an earlier one.
        for (SciCapqCb.BUDDY_PRES_DB_INFO info : this.binfo) {
            this.owner.cache.logBuddyDbInfo("sciCapqDbWriteBuddyInfo", info);
            String uri = NumberUtils.getUri(info.pcBuddyURI);
            if (uri != null && !uri.trim().equals("")) {
                ContentValues buildBuddyValues = ContactCapabilityManager.getCapabilityValuesByPres(uri, info);
                if (buildBuddyValues != null) {
                    this.owner.cache.enqueueOperation(CapabilityProvider.capabilityUri, buildBuddyValues);
                }
                // An existing cached entry is reused and overwritten field by field, so any
                // ClientConfig field not assigned below keeps its earlier value.
                ClientConfig clientConfig = (ClientConfig) this.owner.cache.presenceMap.get(uri);
                if (clientConfig == null) {
                    clientConfig = new ClientConfig();
                }
                SciCapqCb.BUDDY_PRES_DB_INFO buddyInfo = info;
                if (buddyInfo == null) {
                    SciLog.d("Contact_PresAllInfo", "updataPresByDb buddyInfo is null.");
                } else {
                    clientConfig.host = uri;
                    clientConfig.path = buddyInfo.pcBuddyURI;
                    clientConfig.retryCount = buddyInfo.iAutoDiscoveryFlag;
                    clientConfig.connectTimeout = buddyInfo.iFriendRelation;
                    clientConfig.readTimeout = buddyInfo.iDeviceType;
                    clientConfig.platform = buddyInfo.pcGrpName;
                    clientConfig.region = buddyInfo.pcIconPath;
                    clientConfig.serverUrl = buddyInfo.pcEtag;
                    clientConfig.authToken = buddyInfo.pcMD5;
                    clientConfig.userAgent = buddyInfo.pcHDIconPath;
                    clientConfig.accountName = buddyInfo.pcHDEtag;
                    clientConfig.language = buddyInfo.pcNickName;
                    clientConfig.clientId = buddyInfo.pcLocalNickName;
                    clientConfig.deviceModel = buddyInfo.pcHomePage;
                    clientConfig.osVersion = buddyInfo.pcSocialNetwork;
                    clientConfig.locale = buddyInfo.pcSelfNote;
                    // Every write from a database record resets lastUpdate to 0.
                    clientConfig.lastUpdate = 0L;
                }
                // The cache is updated even when getPresenceValues returns null, so the map can
                // hold an entry with no presence row.
                this.owner.cache.presenceMap.put(uri, clientConfig);
                // Built from the config just stored, so the queued presence row matches what
                // presenceMap now holds.
                ContentValues buildPresenceValues = ContactCapabilityManager.getPresenceValues(uri, clientConfig);
                if (buildPresenceValues != null) {
                    this.owner.cache.enqueueOperation(CapabilityProvider.presenceUri, buildPresenceValues);
                }
            }
        }
    }
}
