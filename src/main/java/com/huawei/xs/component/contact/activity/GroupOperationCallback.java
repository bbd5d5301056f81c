package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;

/**
 * Group add result. waitDialog is dismissed first on every outcome, before any other step.
 */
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
        ACT_UCSelectGroup.access$3500(selectGroupActivity, selectGroupActivity.resultUri);
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        selectGroupActivity.waitDialog.dismiss();
        // Same success steps as AddContactCallback, in the same order.
        ContactManager.getInstance().addContactToGroup(resultInfo.getLabel(), resultInfo.getSource());
        ACT_UCSelectGroup.access$3400(selectGroupActivity, selectGroupActivity.resultUri);
        ACT_UCSelectGroup.access$4200(selectGroupActivity);
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        selectGroupActivity.waitDialog.dismiss();
        // A timeout only informs the user; access$3500 runs only on failure.
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }
}
