/*
 * Confirms leaving or dismissing a group from the detail page. It first closes the alert dialog
 * and checks the network. A false quitFlag then sends group.ExitGroup with the group object, and
 * true sends group.DismissGroup with only the group id. Each path stores a new wait dialog on the
 * detail, which the matching callback closes.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.view.View;

import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.XSWWaitDialog;

final class QuitOrDismissClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    /**
     * Holds the isAdmin value given to the constructor; true selects the dismiss path.
     */
    final boolean quitFlag;
    
    QuitOrDismissClickListener(ACT_UCGroupDetail activity, boolean isAdmin)
    {
        detail = activity;
        quitFlag = isAdmin;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (detail.alertDialog != null && detail.alertDialog.isShowing())
        {
            detail.alertDialog.dismissDialog();
        }
        
        // When the network check fails, the alert dialog has already been closed.
        if (!ToastHelper.checkNetwork(detail.activity))
        {
            return;
        }
        
        // 普通组员退群
        if (!quitFlag)
        {
            detail.waitDialog = new XSWWaitDialog(detail.activity);
            detail.waitDialog.setMessage(ComponentResourceIds.str_group_action_quit_group_002_007);
            detail.waitDialog.show();
            
            // On this path both statics are set before the request is sent; on the dismiss path
            // sharedGroup is set only after invoke.
            PubGroupHelper.groupSyncPending = true;
            FRA_UCMainGroup.sharedGroup = detail.group;
            ValueBuffer valueBuffer = new ValueBuffer();
            valueBuffer.addObject(detail.group);
            detail.actionManager.invoke("group.ExitGroup", valueBuffer, new ExitGroupCallback(this));
        }
        else
        {
        	// 管理员解散群
        	LogHelper.logDebug(detail.TAG, "dismiss group : groupId = " + detail.groupId);
            detail.waitDialog = new XSWWaitDialog(detail.activity);
            detail.waitDialog.setMessage(ComponentResourceIds.str_group_action_dimiss_group_002_006);
            detail.waitDialog.show();
            
            ValueBuffer valueBuffer = new ValueBuffer();
            valueBuffer.addString(detail.groupId);
            detail.actionManager.invoke("group.DismissGroup", valueBuffer, new DismissGroupCallback(this));
            
            FRA_UCMainGroup.sharedGroup = detail.group;
        }
    }
}
