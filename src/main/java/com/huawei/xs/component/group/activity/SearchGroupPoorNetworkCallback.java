/*
 * Timeout listener for the group search. It shows the poor-network toast only while the wait
 * dialog is visible, then hands the event code to hideWaitDialog whether or not the toast
 * appeared.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.widget.base.util.ToastHelper;

/**
 * 搜索群组网络不好回调
 *
 */
final class SearchGroupPoorNetworkCallback implements TimeOutListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupPoorNetworkCallback(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onTimeOut(int event)
    {
        if (null != activity.waitDialog && activity.waitDialog.isShowing())
        {
            ToastHelper.showToast(activity.activity, ComponentResourceIds.str_base_show_poor_network);
        }
        activity.hideWaitDialog(event);
    }
}
