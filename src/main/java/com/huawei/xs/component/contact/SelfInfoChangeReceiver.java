/*
 * Refreshes the login display name when an EAB contact-info change concerns the logged-in user.
 * The receiver returns early on result code 1 or 5, on an empty account, or when the changed URI
 * differs from the URI built from the account. Otherwise it resolves the name the same way
 * ImsStatusReceiver does, preferring the EAB contact's name over the raw account, and stores it
 * under LoginApi key 14.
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
 * @Class description: 用于联系人信息变化时，处理自己的信息变化广播
 */
final class SelfInfoChangeReceiver extends BroadcastReceiver {
    final ContactComponent owner;
    
    SelfInfoChangeReceiver(ContactComponent owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing result code reads as 0, which passes this check.
        int nResultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        if (1 == nResultCode || 5 == nResultCode) {
            LogHelper.logError(owner.tag,
                    "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
            return;
        }

        String contactAccount = UportalApi.getUserAccount();
        if (TextUtils.isEmpty(contactAccount)) {
            return;
        }
        String infoChangedUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        String myUri = NumberUtils.toUri(contactAccount);
        // Exact, case-sensitive string equality. A URI for the same user written in another form
        // does not match and is ignored.
        if (TextUtils.isEmpty(infoChangedUri) || TextUtils.isEmpty(myUri) || !infoChangedUri.equals(myUri)) {
            return;
        }
        String displayName = UportalApi.getUserAccount();
        if (TextUtils.isEmpty(displayName)) {
            return;
        }
        Contact contact = EabApi.getContact(NumberUtils.toUri(displayName));
        if (null != contact) {
            displayName = contact.getName();
        }
        LogHelper.logDebug(owner.tag, "--->setDisplayName displayName = " + displayName);
        LoginApi.setConfig(14, Integer.MAX_VALUE, displayName);
    }
}
