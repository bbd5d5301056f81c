/*
 * Dispatches actions from search-result list items. Each intent carries the selected PublicGroup,
 * which is stored on the activity before branching on the action. EVENT_DETAIL_CLICK opens
 * ACT_UCStrangerGroupDetail for a group the user is not a member of and ACT_UCGroupDetail
 * otherwise. EVENT_JOIN_GROUP registers resultHandler and opens ACT_UCSendIdentifyInfo.
 * EVENT_JOIN_GROUP_SUCCEED joins at once with empty text after a network check.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.group.util.GroupUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * 处理列表项事件
 */
final class SearchGroupResultHandler implements IntentListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupResultHandler(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onIntentReceived(Intent intent)
    {
        String event = intent.getAction();
        PublicGroup pubGroup = (PublicGroup) intent.getSerializableExtra("pubGroup");
        // No branch can act without a group, so intents lacking the extra are dropped before
        // activity.pubGroup is changed.
        if (null == pubGroup)
        {
            LogHelper.logError(ACT_UCSearchGroupResult.TAG, "pubGroup is null!");
            return;
        }
        // SearchGroupSendTextCallback later joins this same activity.pubGroup with the text
        // returned from the identify screen.
        activity.pubGroup = pubGroup;
        boolean isNoPermit = intent.getBooleanExtra("isNoPermit", false);
        if ("EVENT_DETAIL_CLICK".equals(event))
        {
            if (!GroupUtil.isGroupMember(pubGroup.getOwnerUri()))
            {
                Intent strangerIntent = new Intent(activity.activity, ACT_UCStrangerGroupDetail.class);
                strangerIntent.putExtra("pubGroup", pubGroup);
                strangerIntent.putExtra("isNoPermit", isNoPermit);
                activity.startActivity(strangerIntent);
            }
            else
            {
                // Members get the group detail screen keyed by an id derived from the owner URI,
                // not the whole PublicGroup.
                String groupId = PubGroupHelper.getSpecialGroupName(pubGroup.getOwnerUri());
                Intent detailIntent = new Intent(activity.activity, ACT_UCGroupDetail.class);
                detailIntent.putExtra("GROUP_ID", groupId);
                activity.startActivity(detailIntent);
            }
        }
        else if ("EVENT_JOIN_GROUP".equals(event))
        {
            // Registered before startActivity, so the later dispatch under
            // ACT_UCSendIdentifyInfo.class from SendIdentifyButtonListener finds this activity's
            // handler.
            activity.frameManager.register(ACT_UCSendIdentifyInfo.class, activity.resultHandler);
            Intent i = new Intent(activity, ACT_UCSendIdentifyInfo.class);
            i.putExtra("title",
                    activity.getResources().getString(ComponentResourceIds.str_group_page_title_join_group_identify_info_001_009));
            activity.startActivity(i);
        }
        else if ("EVENT_JOIN_GROUP_SUCCEED".equals(event))
        {
            if (ToastHelper.checkNetwork(activity.activity))
            {
                activity.showWaitDialog(1);
                // Cleared before join so JoinGroupResultReceiver reads the reply as a direct join.
                PubGroupHelper.groupListLoaded = false;
                pubGroup.join("");
            }
        }
    }
}
