/*
 * Runs two seconds after JoinGroupResultReceiver gets code 37 while groupListLoaded is false. It
 * shows the join-succeeded toast, searches again with the activity's keyword and refreshes the
 * list adapter.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 延迟成功Runnable
 *
 */
final class JoinGroupDelayedSucceedRunnable implements Runnable
{
    /**
     *外部类JoinGroupResultReceiver对象
     */
    final JoinGroupResultReceiver receiver;

    JoinGroupDelayedSucceedRunnable(JoinGroupResultReceiver rec)
    {
        receiver = rec;
    }

    @Override
    public void run()
    {
        ToastHelper.showCustomToast(receiver.activity.activity,
                ComponentResourceIds.str_group_action_join_group_succeed_002_015,
                0);
        // The receiver set keyword to the joined group's id, so this search targets that group.
        ACT_UCSearchGroupResult.refreshSearchGroupList(receiver.activity, receiver.activity.keyword);
        receiver.activity.groupAdapter.notifyDataSetChanged();
    }
}
