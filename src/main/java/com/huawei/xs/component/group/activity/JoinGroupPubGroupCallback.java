/*
 * Starts a direct join, with empty verification text, of the public group carried in the intent's
 * PubGroup extra, then shows the search screen's wait dialog with the joining message. It clears
 * PubGroupHelper.groupListLoaded first, which makes JoinGroupResultReceiver read the reply on its
 * direct-join branch.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.frame.ActivityHandler;

/**
 * 加入群回调
 *
 */
final class JoinGroupPubGroupCallback implements ActivityHandler
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    JoinGroupPubGroupCallback(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void handle(Activity context, Intent intent)
    {
        PublicGroup pubGroup = (PublicGroup) intent.getSerializableExtra("PubGroup");
        if (null == pubGroup)
        {
            LogHelper.logError(ACT_UCSearchGroupResult.TAG, "The pubGroup in intent is null!");
            return;
        }
        // Must be cleared before join so the result broadcast is judged as a direct join (37
        // success, 38 awaiting admin).
        PubGroupHelper.groupListLoaded = false;
        pubGroup.join("");
        activity.waitDialog.setMessage(ComponentResourceIds.str_group_action_joining_group_002_022);
        activity.waitDialog.show();
    }
}
