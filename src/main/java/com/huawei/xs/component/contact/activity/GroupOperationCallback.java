/*
 * Handles the outcome of an add-to-group request for ACT_UCSelectGroup with the same effects as
 * AddContactWithDismissCallback, except that waitDialog is dismissed first in every branch. On
 * success, membership is recorded in ContactManager from the result's label and source, then the
 * contact message is posted for resultUri and the group worker starts. Failure removes the contact
 * at resultUri.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

final class GroupOperationCallback extends ResultListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    GroupOperationCallback(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        selectGroupActivity.waitDialog.dismiss();
        selectGroupActivity.removeExistingContact(selectGroupActivity.resultUri);
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        // Because the dialog closes first, it is already gone while the membership update and
        // follow-up calls run.
        selectGroupActivity.waitDialog.dismiss();
        ContactManager.getInstance().addContactToGroup(resultInfo.getLabel(), resultInfo.getSource());
        selectGroupActivity.addContactMessage(selectGroupActivity.resultUri);
        selectGroupActivity.startGroupWorker();
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        selectGroupActivity.waitDialog.dismiss();
        // A timeout only informs the user; removeExistingContact runs only on failure.
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }
}
