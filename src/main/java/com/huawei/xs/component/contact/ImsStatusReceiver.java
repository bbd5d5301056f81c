/*
 * Sets the login display name when a login status broadcast carries new_status 1. The user account
 * is turned into a URI. If EabApi knows a contact for that URI, the contact's name replaces the
 * raw account, and the result is stored under LoginApi key 14. An empty account stops processing,
 * and other statuses do nothing.
 */
package com.huawei.xs.component.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.uportal.UportalApi;

/**
 * 
 * @Class description: 用于接收IMS状态</br>
 */
final class ImsStatusReceiver extends BroadcastReceiver {
    final ContactComponent owner;
    
    ImsStatusReceiver(ContactComponent owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        int newStatus = intent.getIntExtra("new_status", -1);
        switch (newStatus) {
            case 1:
                LogHelper.logDebug(owner.tag, "IMS is connected");
                String displayName = UportalApi.getUserAccount();
                if (TextUtils.isEmpty(displayName)) {
                    break;
                }
                Contact contact = EabApi.getContact(NumberUtils.toUri(displayName));
                // Without an EAB contact, the raw account string itself becomes the display name;
                // for example, account 123 is stored as 123.
                if (null != contact) {
                    displayName = contact.getName();
                }
                LogHelper.logDebug(owner.tag, "--->setDisplayName displayName = " + displayName);
                LoginApi.setConfig(14, Integer.MAX_VALUE, displayName);
                break;

            default:
                break;
        }
    }
}
