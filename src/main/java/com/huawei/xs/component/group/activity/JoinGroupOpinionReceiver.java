/*
 * Receives the broadcast carrying an opinion code and group id for a public-group join, closes the
 * search screen's wait dialog and reports the outcome. Opinion 1 schedules
 * JoinGroupSucceedRunnable two seconds later, which toasts success and searches again by the group
 * id stored in keyword. Opinions 0 and 2 show the join-failed toast, and any other value shows the
 * timeout toast.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 广播消息接收
 *
 */
final class JoinGroupOpinionReceiver extends BroadcastReceiver
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    JoinGroupOpinionReceiver(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing extra gives -1, which falls into the default timeout branch.
        int opinion = intent.getIntExtra("PARAM_PUBGROUP_OPINION", -1);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(ACT_UCSearchGroupResult.TAG, "opinion = " + opinion + "   groupId = " + groupId);
        // The dialog is hidden before the group id check, so it also closes when the broadcast has
        // no id.
        activity.hideWaitDialog(1);
        if (null == groupId)
        {
            LogHelper.logError(ACT_UCSearchGroupResult.TAG, "The group id in intent is null!");
            return;
        }
        // keyword is replaced by the group id so the delayed refresh searches for the group just
        // handled.
        activity.keyword = groupId;
        switch (opinion)
        {
            case 0:
                ToastHelper.showCustomToast(activity.activity,
                        ComponentResourceIds.str_group_action_join_group_failed_002_016, 0);
                LogHelper.logError(ACT_UCSearchGroupResult.TAG, "User's business number does not exist!");
                break;
            case 1:
                // The Handler uses the Looper of the thread running onReceive, and the runnable
                // fires 2000 ms later on it.
                new Handler().postDelayed(new JoinGroupSucceedRunnable(this), 2000L);
                break;
            case 2:
                ToastHelper.showCustomToast(activity.activity,
                        ComponentResourceIds.str_group_action_join_group_failed_002_016, 0);
                break;
            default: // 超时提示
                Toast.makeText(activity.activity, activity.getString(ComponentResourceIds.str_group_show_join_group_timeout_006_022),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
