package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.widget.PopupConfirmCallback;

final class GroupRefreshListener implements PopupConfirmCallback
{
    /**
     * 群组管理界面
     */
    final ACT_GroupManagement management;

    /**
     * 构造函数
     */
    GroupRefreshListener(ACT_GroupManagement act)
    {
        this.management = act;
    }

    /**
     * Deleting the pending group starts only from the popup's confirm action.
     */
    @Override
    public final void onConfirm()
    {
        ACT_GroupManagement.deleteGroup(this.management);
    }

}
