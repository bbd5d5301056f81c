/*
 * Handles an add-contact result for ACT_UCSelectGroup with the same effects as AddContactCallback,
 * but each of its three callbacks also closes the activity's waitDialog. On success, membership
 * goes to ContactManager from the result's label and source, and addContactMessage and
 * startGroupWorker then run for resultUri. Failure removes the contact at resultUri, and timeout
 * shows a short network-timeout toast.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

final class AddContactWithDismissCallback extends ResultListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    AddContactWithDismissCallback(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "Add Contact Timeout");
        selectGroupActivity.waitDialog.dismiss();
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "successfully");
        ContactManager.getInstance().addContactToGroup(resultInfo.getLabel(), resultInfo.getSource());
        selectGroupActivity.addContactMessage(selectGroupActivity.resultUri);
        selectGroupActivity.startGroupWorker();
        // The dismiss comes after the follow-up calls, so the dialog stays up until they return.
        selectGroupActivity.waitDialog.dismiss();
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        selectGroupActivity.removeExistingContact(selectGroupActivity.resultUri);
        selectGroupActivity.waitDialog.dismiss();
    }
}
