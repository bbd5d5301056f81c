/*
 * Reads the result code, taking 0 when the extra is missing, and drops results with code 1 or
 * without a contact URI. The action then picks a delete task or an add task, and both run on
 * RecommendedContacts' worker handler rather than on the receiving thread.
 */
package com.huawei.xs.component.contact.eab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 *
 * EabResultReceiver receives EAB add and delete contact result events
 * and hands results whose code is not 1 to the worker handler
 *
 */
final class EabResultReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int eabResultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);

        if (1 == eabResultCode)
        {
            return;
        }

        String requestUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        if (TextUtils.isEmpty(requestUri))
        {
            return;
        }

        // Actions other than these two are ignored.
        if (intent.getAction().equals("EVENT_EAB_DELETE_CONTACT_RESULT"))
        {
            RecommendedContacts.workerHandler.post(new DeleteContactTask(this, requestUri));
        }
        else if (intent.getAction().equals("EVENT_EAB_ADD_CONTACT_RESULT"))
        {
            RecommendedContacts.workerHandler.post(new AddContactTask(this, requestUri));
        }
    }
}
