/*
 * Updates the group detail screen's admin label when a contact-info broadcast arrives. The label
 * shows the admin's contact name, or the raw admin id when no contact is found, and it is left
 * untouched when the broadcast reports an error code.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;

final class ContactInfoChangeReceiver extends BroadcastReceiver {

    private final ACT_UCStrangerGroupDetail detail;

    /**
     * Constructor.
     * @param parent
     *            Parent Activity.
     */
    ContactInfoChangeReceiver(final ACT_UCStrangerGroupDetail parent) {
        super();
        detail = parent;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A missing extra reads as 0, which is not an error code, so the else branch runs and the
        // label is refreshed.
        int resultCode = intent.getIntExtra("PARAM_EAB_RESULT_CODE", 0);
        // Only codes 1 and 5 count as failures here; they are logged and the label keeps its
        // previous text.
        if (resultCode == 1 || resultCode == 5) {
            LogHelper.logError(detail.TAG, "myInfoChangeReceiver EabApi.PARAM_EAB_RESULT_CODE == EabApi.RESULT_CODE_SERVER_ERROR");
        } else {
            Contact contact = EabApi.getContact(detail.adminId);
            // With no contact stored for the admin id, the id string itself is shown so the label
            // is never blank.
            if (contact == null) {
                LogHelper.logError(detail.TAG, "The contact is null!");
                detail.adminInfoItem.setContentTxt(detail.adminId);
            } else {
                detail.adminInfoItem.setContentTxt(contact.getName());
            }
        }
    }
}
