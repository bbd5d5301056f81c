/*
 * Reports the outcome of an add-contact request back to ACT_UCSelectGroup and leaves every visible
 * effect to that activity. On success, the result's label and source go to
 * ContactManager.addContactToGroup, and then the activity is told about resultUri and starts its
 * group worker. Failure asks the activity to drop the contact at resultUri. No branch here
 * dismisses waitDialog, and progress reports are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

final class AddContactCallback extends ResultListener
{

    /**
     * This activity supplies resultUri, the context and the helpers that each callback uses; it is
     * set once, in the constructor.
     */
    final ACT_UCSelectGroup selectGroupActivity;

    AddContactCallback(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        // The toast uses duration 0, which is Toast.LENGTH_SHORT.
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "Add Contact Timeout");
        // A timeout only shows a toast; removeExistingContact runs only on failure.
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "successfully");
        // Group membership is recorded before addContactMessage and startGroupWorker run.
        ContactManager.getInstance().addContactToGroup(resultInfo.getLabel(), resultInfo.getSource());
        selectGroupActivity.addContactMessage(selectGroupActivity.resultUri);
        selectGroupActivity.startGroupWorker();
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        selectGroupActivity.removeExistingContact(selectGroupActivity.resultUri);
    }

    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }
}
