/*
 * Keeps the contact-info screen in step with EAB broadcasts. A change event reloads the contact
 * when its URI matches the shown one. A successful add-contact result closes the screen. Nothing
 * is done while the fragment has no activity.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

final class MyInfoChangeReceiver extends BroadcastReceiver {
    final FRA_UCMyInfo fragment;

    MyInfoChangeReceiver(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.fragment.getActivity() != null) {
            if (intent.getAction().equals("EVENT_EAB_CONTACT_INFO_CHANGED")) {
                // A missing result code reads as 0, which is not 1, so the event is treated as a
                // normal change.
                if (1 == intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0)) {
                    LogHelper.logError("FRA_UCMyInfo",
                            "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
                } else {
                    String changedUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
                    // Events for other contacts, or an empty URI on this screen, are ignored.
                    if ((!TextUtils.isEmpty(this.fragment.contactUri))
                            && (this.fragment.contactUri.equals(changedUri))) {
                        // Builds a new UcContact from the fresh EAB record rather than patching
                        // the old one, then redraws the details.
                        this.fragment.contactInfo = new UcContact(EabApi.getContact(this.fragment.contactUri));
                        FRA_UCMyInfo.showContactDetails(this.fragment);
                    }
                }
            } else if (intent.getAction().equals("EVENT_EAB_ADD_CONTACT_RESULT")) {
                // The default is -1 here, so an intent without a result code never closes the
                // screen.
                if (intent.getIntExtra("PARAM_EAB_RESULT_CODE", -1) == 0) {
                    this.fragment.getActivity().finish();
                    return;
                }
            }
        }

    }
}
