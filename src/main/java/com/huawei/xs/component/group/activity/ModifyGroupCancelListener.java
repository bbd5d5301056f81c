/*
 * When the dialog it is attached to is cancelled, resets the modify-group screen's wait dialog
 * through initView, and does nothing if that dialog was never created.
 */
package com.huawei.xs.component.group.activity;

import android.content.DialogInterface;

/**
 * 发送修改群介绍或群公告取消回调
 *
 */
final class ModifyGroupCancelListener implements DialogInterface.OnCancelListener
{
    /**
     *外部activity对象
     */
    final ACT_UCModifyGroupInfo activity;

    ModifyGroupCancelListener(ACT_UCModifyGroupInfo act)
    {
        activity = act;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (null != activity.waitDialog)
        {
            activity.waitDialog.initView();
        }
    }
}
