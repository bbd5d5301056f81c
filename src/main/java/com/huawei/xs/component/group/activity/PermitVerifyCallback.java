/*
 * Reports the outcome of the group.ModifyPermit request that PermitVerifyClickListener sends with
 * the value 2, using the same toasts as PermitAnyoneCallback. Success shows the success toast and
 * timeout shows the network-timeout toast. Failure chooses between the send-timeout and
 * modify-failed toasts.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.widget.Toast;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

final class PermitVerifyCallback extends ResultListener
{
    final PermitVerifyClickListener owner;
    
    PermitVerifyCallback(PermitVerifyClickListener listener)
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
        // The code is read once from the result's timestamp as a long and is used both for the log
        // and for the check below.
        long resultCode = result.getTimestamp();
        owner.detail.dismissWaitDialog();
        LogHelper.logDebug(owner.detail.TAG, "######################modifyGroupInfo****resultCode:" + resultCode);
        // Codes accepted by isValidGroupType get the send-timeout toast, and all others get the
        // modify-failed toast.
        if (PubGroupHelper.isValidGroupType(resultCode))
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
