/*
 * Runs two seconds after JoinGroupOpinionReceiver gets opinion 1. It shows the join-succeeded
 * toast, searches again with the keyword the receiver set to the group id, and has the adapter
 * redraw the list.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 加入群成功Runnable
 *
 */
final class JoinGroupSucceedRunnable implements Runnable
{
    /**
     *外部类JoinGroupOpinionReceiver对象
     */
    final JoinGroupOpinionReceiver receiver;

    JoinGroupSucceedRunnable(JoinGroupOpinionReceiver rec)
    {
        receiver = rec;
    }

    @Override
    public void run()
    {
        ToastHelper.showCustomToast(receiver.activity.activity,
                ComponentResourceIds.str_group_action_join_group_succeed_002_015, 0);
        ACT_UCSearchGroupResult.refreshSearchGroupList(receiver.activity, receiver.activity.keyword);
        receiver.activity.groupAdapter.notifyDataSetChanged();
    }
}
