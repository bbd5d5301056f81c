/*
 * Reports the outcome of the group.ModifyPermit request that PermitAnyoneClickListener sends with
 * the value 0. Success closes the wait dialog and shows a success toast. Failure closes the dialog
 * and chooses between the send-timeout toast and the generic modify-failed toast. Timeout logs and
 * shows the network-timeout toast through the application context.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

final class PermitAnyoneCallback extends ResultListener
{
    final PermitAnyoneClickListener owner;
    
    PermitAnyoneCallback(PermitAnyoneClickListener listener)
    {
        owner = listener;
    }
    
    @Override
    public final void onTimeout(ResultInfo result)
    {
        
        LogHelper.logDebug(owner.detail.TAG, "Modify group permit Timeout");
        Toast.makeText(owner.detail.getApplicationContext(), ComponentResourceIds.str_network_timeout_003_008,
            Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void onSuccess(ResultInfo result)
    {
        owner.detail.dismissWaitDialog();
        ToastHelper.showCustomToast(owner.detail.activity,
            ComponentResourceIds.str_group_show_modify_info_success_006_024, Toast.LENGTH_SHORT);
        LogHelper.logDebug(owner.detail.TAG, "Modify group info succeed!");
    }
    
    @Override
    public final void onProgress(ResultInfo result)
    {
        
    }
    
    @Override
    public final void onFailure(ResultInfo result)
    {
        owner.detail.dismissWaitDialog();
        // The failure code is read from the result's timestamp. Codes accepted by isValidGroupType
        // get the send-timeout toast, and every other code gets the modify-failed toast.
        if (PubGroupHelper.isValidGroupType(result.getTimestamp()))
        {
            ToastHelper.showCustomToast(owner.detail.activity,
                ComponentResourceIds.str_group_show_send_group_timeout_006_023, Toast.LENGTH_SHORT);
            LogHelper.logDebug(owner.detail.TAG, "Modify group info failed because of the network!");
        }
        else
        {
            ToastHelper.showCustomToast(owner.detail.activity,
                ComponentResourceIds.str_group_show_modify_info_failed_006_025, Toast.LENGTH_SHORT);
            LogHelper.logDebug(owner.detail.TAG, "Modify group info failed because of other reason!");
        }
    }
}
