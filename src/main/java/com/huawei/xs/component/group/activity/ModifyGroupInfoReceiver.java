/*
 * Handles the broadcast reporting the result of changing a group's summary or announcement on
 * ACT_UCModifyGroupInfo. It first calls updateWaitProgress(0). Codes accepted by isValidGroupType
 * get a timeout toast, code 0 gets a success toast and finishes the screen, and anything else gets
 * a failure toast. Only code 0 closes the screen.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 收到修改群介绍或群公告广播
 *
 */
final class ModifyGroupInfoReceiver extends BroadcastReceiver
{
    /**
     *外部activity对象
     */
    final ACT_UCModifyGroupInfo activity;

    ModifyGroupInfoReceiver(ACT_UCModifyGroupInfo act)
    {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Called before the code is examined, so it runs on every outcome.
        activity.updateWaitProgress(0);
        // A missing extra gives -1, which ends in the failure toast unless isValidGroupType
        // accepts it.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        if (PubGroupHelper.isValidGroupType(resultCode))
        {
            ToastHelper.showCustomToast(activity.activity,
                    ComponentResourceIds.str_group_show_send_group_timeout_006_023, 0);
            LogHelper.logError(activity.TAG2, "Modify group info failed because of the network!");
        }
        else
        {
            if (0L == resultCode)
            {
                ToastHelper.showCustomToast(activity.activity,
                            ComponentResourceIds.str_group_show_modify_info_success_006_024, 0);
                LogHelper.logDebug(activity.TAG2, "Modify group info succeed!");
                activity.finish();
            }
            else
            {
                ToastHelper.showCustomToast(activity.activity, ComponentResourceIds.str_group_show_modify_info_failed_006_025,
                        0);
                LogHelper.logDebug(activity.TAG2, "Modify group info failed because of other reason!");
            }
        }
    }
}
