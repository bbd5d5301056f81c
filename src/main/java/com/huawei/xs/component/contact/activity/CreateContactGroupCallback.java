/*
 * Handles the reply to a create-group request made from ACT_UCSelectGroup. Each of the three
 * outcome callbacks ends by dismissing waitDialog, so whichever one fires, the dialog closes. On
 * success, the result's source is passed to refreshGroups as the new group name. Failure shows a
 * create-failed toast, and timeout shows a network-timeout toast, both with the short duration 0.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class CreateContactGroupCallback extends ResultListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    CreateContactGroupCallback(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onTimeout(ResultInfo resultInfo)
    {
        LogHelper.logDebug(ACT_UCSelectGroup.TAG, "Create Contact Group Timeout");
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008, 0).show();
        selectGroupActivity.waitDialog.dismiss();
    }

    @Override
    public final void onSuccess(ResultInfo resultInfo)
    {
        String groupName = resultInfo.getSource();
        // StringBuilder.append writes a null source as the text null instead of throwing, and
        // TextUtils.isEmpty then treats null as empty.
        LogHelper.logError(ACT_UCSelectGroup.TAG, (new StringBuilder("newGroupReceiver groupName = ")).append(groupName).toString());
        // The source is logged as the group name. An empty name skips refreshGroups, but the dialog
        // still closes.
        if (!TextUtils.isEmpty(groupName))
        {
            selectGroupActivity.refreshGroups(groupName);
        }
        selectGroupActivity.waitDialog.dismiss();
    }

    @Override
    public final void onFailure(ResultInfo resultInfo)
    {
        Toast.makeText(selectGroupActivity.getApplicationContext(), ComponentResourceIds.str_create_contact_group_fail_001, 0).show();
        selectGroupActivity.waitDialog.dismiss();
    }
}
