/*
 * Turns the join-group result broadcast into a toast for the search screen, after storing the
 * group id as keyword and hiding the wait dialog. How the code is read depends on the static
 * PubGroupHelper.groupListLoaded flag. SearchGroupSendTextCallback sets it true before joining
 * with verification text, and the direct-join paths clear it. A successful direct join schedules
 * JoinGroupDelayedSucceedRunnable to refresh the list two seconds later.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 广播消息接收
 *
 */
final class JoinGroupResultReceiver extends BroadcastReceiver
{
    /**
     * 持有外部类ACT_UCSearchGroupResult的对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    JoinGroupResultReceiver(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing code reads as -1, which matches none of 0, 37 or 38, so it ends in a failure
        // toast unless isValidGroupType accepts it.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(ACT_UCSearchGroupResult.TAG, "joinGroupRSP()******resultCode = " + resultCode);
        activity.keyword = groupId;
        activity.hideWaitDialog(1);
        // Codes accepted by isValidGroupType are handled as a failed send before the flag is
        // consulted.
        if (PubGroupHelper.isValidGroupType(resultCode)) // 弱网操作
        {
            LogHelper.logError(ACT_UCSearchGroupResult.TAG, "Send join group request failed because of poor network!");
            ToastHelper.showCustomToast(activity.activity, ComponentResourceIds.str_base_show_send_failed,
                    0);
        }
        else
        {
            // 非弱网操作
            if (PubGroupHelper.groupListLoaded)
            {
                // With verification text sent, 0 and 38 both count as the request being delivered,
                // and every other code as a failed send.
                if ((0L == resultCode)
                        || (38L == resultCode))
                {
                    ToastHelper.showCustomToast(activity.activity, ComponentResourceIds.str_base_show_send_success,
                            0);
                }
                else
                {
                    ToastHelper.showCustomToast(activity.activity, ComponentResourceIds.str_base_show_send_failed,
                            0);
                }
            }
            else if (37L == resultCode)
            {
                // The delayed runnable reads activity.keyword, which was set above to this
                // broadcast's group id.
                new Handler().postDelayed(new JoinGroupDelayedSucceedRunnable(this), 2000L);
                LogHelper.logInfo(ACT_UCSearchGroupResult.TAG, "Join group success!");
            }
            else if (38L == resultCode) // 审核群需要管理员审核
            {
                ToastHelper.showCustomToast(activity.activity, ComponentResourceIds.str_base_show_send_success,
                        0);
                LogHelper.logInfo(ACT_UCSearchGroupResult.TAG,
                        "Join group PUBGROUP_RESULT_ERR_JOIN_GRP_WAIT_ADMIN_AGREE!");
            }
            else
            {
                // 加入群失败
                ToastHelper.showCustomToast(activity.activity,
                        ComponentResourceIds.str_group_action_join_group_failed_002_016, 0);
            }
        }
    }
}
