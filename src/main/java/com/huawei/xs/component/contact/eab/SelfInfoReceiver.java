/*
 * Receives contact-info change broadcasts on the recommendation side. It logs and returns on
 * result code 1 or 5. Otherwise it compares the changed URI with RecommendedContacts.selfUri, but
 * only when selfUri is non-empty.
 */
package com.huawei.xs.component.contact.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;

final class SelfInfoReceiver extends BroadcastReceiver {
    public SelfInfoReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A missing code reads as 0 and is not treated as an error.
        int nResultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        if (1 == nResultCode || 5 == nResultCode) {
            LogHelper.logError("UCRecommendContacts",
                    "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
            return;
        }

        String infoChangedUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        if (!TextUtils.isEmpty(RecommendedContacts.selfUri)) {
            RecommendedContacts.selfUri.equals(infoChangedUri);
        }
    }

}
