/*
 * Closes the identify screen when a join result broadcast arrives. It logs the code and group id,
 * dismisses the wait dialog and finishes the activity whatever the code is.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

/**
 * 广播消息接收
 *
 */
final class SendIdentifyJoinReceiver extends BroadcastReceiver
{
    /**
     * 持有外部类ACT_UCSendIdentifyInfo的对象
     */
    final ACT_UCSendIdentifyInfo activity;

    /**
     *构造函数
     *
     */
    SendIdentifyJoinReceiver(ACT_UCSendIdentifyInfo act)
    {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The code is only logged; a missing extra shows as -1.
        long resultCode = intent.getLongExtra("PARAM_PUBGROUP_RESULT_CODE", -1);
        String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        LogHelper.logDebug(ACT_UCSendIdentifyInfo.TAG, "joinGroupRSP()******resultCode = " + resultCode + "   groupId = " + groupId);
        activity.waitDialog.dismiss();
        activity.finish();
    }
}
