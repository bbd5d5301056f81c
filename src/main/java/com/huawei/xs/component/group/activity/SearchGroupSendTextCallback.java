/*
 * Takes the verification text returned from the identify screen and sends the join request for the
 * group stored in activity.pubGroup with that text.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityHandler;

/**
 * 点击发送按钮回调
 *
 */
final class SearchGroupSendTextCallback implements ActivityHandler
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupSendTextCallback(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void handle(Activity context, Intent intent)
    {
        String text = intent.getStringExtra("text");
        // Set before join so JoinGroupResultReceiver treats codes 0 and 38 as a delivered request.
        PubGroupHelper.groupListLoaded = true;
        activity.pubGroup.join(text);
    }
}
