/*
 * Handles the reply to a removal from a group for ACT_UCSelectGroup. On success,
 * ContactManager.removeContactFromGroup gets the result's label and source, the inverse of the
 * addContactToGroup call used after additions. Failure shows a delete-failed message through
 * ToastHelper, and timeout shows a short network-timeout toast. No branch touches waitDialog, and
 * progress reports do nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.widget.base.util.ToastHelper;

final class DeleteContactGroupCallback extends ResultListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    DeleteContactGroupCallback(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "Delete Contact Group Timeout");
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        ContactManager.getInstance().removeContactFromGroup(resultInfo.getLabel(), resultInfo.getSource());
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        ToastHelper.showToast(selectGroupActivity.activity, selectGroupActivity.getString(ComponentResourceIds.str_notification_delete_friends_failed003_003));
    }

    @Override
    public final void onProgress(ResultInfo resultInfo)
    {
    }
}
