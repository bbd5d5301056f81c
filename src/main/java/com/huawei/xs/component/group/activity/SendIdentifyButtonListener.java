/*
 * Title-bar handler for ACT_UCSendIdentifyInfo. After a network check, the right button dispatches
 * the entered text with the group id, admin and name to the handler frameManager holds for this
 * activity class, then shows the wait dialog with the sending message. Back finishes the screen,
 * and the left button does nothing.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.component.base.widget.WaittingDialog;

/**
 * 标题按钮回调
 *
 */
final class SendIdentifyButtonListener implements TitleBarListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSendIdentifyInfo activity;

    SendIdentifyButtonListener(ACT_UCSendIdentifyInfo act)
    {
        activity = act;
    }

    @Override
    public void onLeftClick(View v)
    {
        //不需要监听该事件
    }

    @Override
    public void onRightClick(View v)
    {
        if (ToastHelper.checkNetwork(activity.activity))
        {
            // inputText is set by SendIdentifyTextWatcher, and while it is null nothing is
            // dispatched, though the wait dialog below is still shown.
            if (activity.inputText != null)
            {
                Intent i = new Intent();
                i.putExtra("text", activity.inputText.toString());
                i.putExtra("groupId", activity.groupId);
                i.putExtra("groupAdmin", activity.groupAdmin);
                i.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME", activity.groupName);
                activity.frameManager.dispatch(ACT_UCSendIdentifyInfo.class, activity, i);
            }
            WaittingDialog dialog = activity.waitDialog;
            String message = activity.getString(ComponentResourceIds.str_group_action_sending_002_011);
            // messageView may be null, so the text is set only when it exists; the dialog is shown
            // either way.
            if (dialog.messageView != null)
            {
                dialog.messageView.setText(message);
            }
            activity.waitDialog.show();
        }
    }

    @Override
    public void onBackClick()
    {
        activity.finish();
    }
}
