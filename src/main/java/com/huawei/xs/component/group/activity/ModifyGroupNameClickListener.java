/*
 * Opens ACT_UCModifyGroupInfo to edit the group name. The current name, a title and a max_limit of
 * 42 are passed as extras, and the result is routed to groupInfoResultHandler.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;

final class ModifyGroupNameClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    ModifyGroupNameClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(detail, ACT_UCModifyGroupInfo.class);
        // GroupInfoResultHandler checks this action to apply the text as the name; with no action
        // it would treat the text as a description or bulletin.
        intent.setAction("modifyGroupName");
        intent.putExtra("group_edit_flag", true);
        intent.putExtra("text", detail.group.getGroupName());
        intent.putExtra("title", detail.getString(ComponentResourceIds.str_group_action_modify_group_name_002_012));
        intent.putExtra("max_limit", 42);
        
        // Registered before startActivity so the edit result is delivered to groupInfoResultHandler.
        detail.frameManager.register(ACT_UCModifyGroupInfo.class, detail.groupInfoResultHandler);
        detail.startActivity(intent);
    }
}
