/*
 * Timeout listener for the modify-group request. If the wait dialog is still showing when it
 * fires, it shows the poor-network toast; in every case it passes the event code on to
 * updateWaitProgress.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 发送修改群介绍或群公告网络不好回调
 *
 */
final class ModifyGroupPoorNetworkCallback implements TimeOutListener
{
    /**
     *外部activity对象
     */
    final ACT_UCModifyGroupInfo activity;

    ModifyGroupPoorNetworkCallback(ACT_UCModifyGroupInfo act)
    {
        activity = act;
    }

    @Override
    public void onTimeOut(int event)
    {
        // The null check covers a dialog that was never created, and no toast appears unless the
        // dialog is visible.
        if ((null != activity.waitDialog) && activity.waitDialog.isShowing())
        {
            ToastHelper.showToast(activity.activity, ComponentResourceIds.str_base_show_poor_network);
        }
        activity.updateWaitProgress(event);
    }
}
