/*
 * Subscribes a ContactBroadcastReceiver to contact and EAB change broadcasts through
 * LocalBroadcastManager, alongside a ContactChangeHandler created in the constructor. The
 * constructor also gives the context to the ContactManager singleton. registerReceiver can be
 * called repeatedly because it first drops any earlier receiver, and unregisterReceiver stops
 * delivery. cacheContactUri records a uri in ServiceRegistry with a null number unless it is
 * already registered.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.service.ServiceRegistry;

public class UCContactChangeListener {

    int pendingCount;

    int retryCount;

    Handler handler;

    Context context;

    private ContactBroadcastReceiver receiver;

    // 将uri加入缓存，已存在时不做处理
    static void cacheContactUri(UCContactChangeListener listener, String uri) {
        if (ServiceRegistry.isRegistered(uri)) {
            LogHelper.logDebug("UCContactChangeListener",
                    "uri: " + uri + " exists in cache, return with doing nothing.");
        } else {
            LogHelper.logDebug("UCContactChangeListener", "uri: " + uri + " insert into cache.");
            // Only the uri is recorded; the number stays null.
            ServiceRegistry.register(uri, (ContactNumber) null);
        }
    }

    public UCContactChangeListener(Context context) {
        this.handler = new ContactChangeHandler(this);
        this.context = context;
        ContactManager.getInstance().setContext(context);
    }

    public final void registerReceiver() {

        // Unregistering first ensures repeated calls never leave two receivers handling the same
        // events.
        unregisterReceiver();
        receiver = new ContactBroadcastReceiver(this, (byte) 0);

        IntentFilter intentfilter = new IntentFilter();

        intentfilter.addAction("com.huawei.rcs.contact.PHONEINFO_CHANGED");
        intentfilter.addAction("EVENT_EAB_GROUP_CONTACT_SUMMARY_CHANGED");
        intentfilter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        intentfilter.addAction("EVENT_EAB_GROUP_LIST_CHANGED");
        intentfilter.addAction("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT");
        intentfilter.addAction("EVENT_EAB_MOD_GROUP_NAME_RESULT");
        intentfilter.addAction("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT");
        intentfilter.addAction("EVENT_EAB_CREATE_GROUP_RESULT");

        // LocalBroadcastManager delivers only broadcasts sent through it within this process, so
        // these actions must be sent that way rather than with Context.sendBroadcast.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentfilter);
    }

    public final void unregisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
