/*
 * Applies a batch of presence notifications to the owner's in-memory caches and passes each result
 * on through sendBuddyInfo. For every notification with a non-blank normalized URI, it first
 * updates or creates the Capability in capabilityMap. It then updates or creates the ClientConfig
 * in presenceMap. Finally it calls sendBuddyInfo with the URI, the authToken held before the
 * update, the capability's RCS type and the updated config.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciLog;

final class PresenceNtyUpdater implements Runnable {
    private SciCapqCb.BUDDY_PRES_NTY_INFO[] binfo;
    private CapabilityCallback owner;

    PresenceNtyUpdater(CapabilityCallback owner, SciCapqCb.BUDDY_PRES_NTY_INFO[] infos) {
        this.owner = owner;
        this.binfo = infos;
    }

    @Override
    public final void run() {
        for (SciCapqCb.BUDDY_PRES_NTY_INFO info : this.binfo) {
            String uri = NumberUtils.getUri(info.pcBuddyURI);
            if (uri != null && !uri.trim().equals("")) {
                Capability capability = (Capability) this.owner.cache.capabilityMap.get(uri);
                if (capability == null) {
                    capability = new Capability();
                }
                // The capability is updated before the config, so getRcsType in the sendBuddyInfo
                // call reflects this notification.
                capability.updateFromPresInfo(uri, info);
                this.owner.cache.capabilityMap.put(uri, capability);
                ClientConfig clientConfig = (ClientConfig) this.owner.cache.presenceMap.get(uri);
                if (clientConfig == null) {
                    clientConfig = new ClientConfig();
                }
                // value held before this notification is applied
                String oldAuthToken = clientConfig.authToken;
                SciCapqCb.BUDDY_PRES_NTY_INFO buddyInfo = info;
                if (buddyInfo == null) {
                    SciLog.d("Contact_PresAllInfo", "updataPresByNty buddyInfo is null.");
                } else {
                    clientConfig.host = uri;
                    clientConfig.path = buddyInfo.pcBuddyURI;
                    // Unlike the database-record path, retryCount, serverUrl and accountName are
                    // not assigned, so an existing entry keeps those values.
                    clientConfig.connectTimeout = buddyInfo.iFriendRelation;
                    clientConfig.readTimeout = buddyInfo.iDeviceType;
                    clientConfig.platform = buddyInfo.pcGrpName;
                    clientConfig.region = buddyInfo.pcIconPath;
                    clientConfig.authToken = buddyInfo.pcMD5;
                    clientConfig.userAgent = buddyInfo.pcHDIconPath;
                    clientConfig.language = buddyInfo.pcNickName;
                    clientConfig.clientId = buddyInfo.pcLocalNickName;
                    clientConfig.deviceModel = buddyInfo.pcHomePage;
                    clientConfig.osVersion = buddyInfo.pcSocialNetwork;
                    clientConfig.locale = buddyInfo.pcSelfNote;
                    clientConfig.lastUpdate = 0L;
                }
                this.owner.cache.presenceMap.put(uri, clientConfig);
                // The earlier authToken is passed alongside the config that now carries the
                // notification's value, so both old and new reach sendBuddyInfo together.
                this.owner.cache.sendBuddyInfo(uri, oldAuthToken, capability.getRcsType(), clientConfig);
            }
        }
    }
}
