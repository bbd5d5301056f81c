/*
 * Handles the create-group title bar. The right button checks the entered group name and, if it
 * has content, opens the multi-contact picker with the name, summary and announcement passed as
 * extras. The picker class is looked up by its name and registered with the owner's
 * activityManager against createGroupCallback before it is started. The back button closes the
 * screen, and the left button does nothing.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class CreateGroupActionListener implements TitleBarListener
{
    final ACT_UCCreateGroup owner;
    
    CreateGroupActionListener(ACT_UCCreateGroup activity)
    {
        owner = activity;
    }
    
    @Override
    public final void onLeftClick(View view)
    {
        
    }
    
    @Override
    public final void onRightClick(View view)
    {
        // With no network the click stops here and nothing is validated or launched.
        if (!ToastHelper.checkNetwork(owner.activity))
        {
            return;
        }
        // 群名是必选项
        if (owner.groupNameEdit.getText().toString() == null
            || owner.groupNameEdit.getText().toString().length() == 0
            || owner.groupNameEdit.getText().toString().trim().length() == 0)
        {
            // Reached when the name is empty or only whitespace, for example "   " trims to length
            // 0; no picker is started.
            Toast.makeText(owner.activity,
                owner.getResources().getString(
                    ComponentResourceIds.str_group_show_group_name_is_null_please_input_again_006_002),
                Toast.LENGTH_SHORT).show();
        }
        else
        {
            Class<?> activityClass = ActivityNavigator.loadActivityClass(
                "com.huawei.xs.component.contact.activity.ACT_UCSelectMultiUCContacts");
            
            // Registration happens before the launch so that a result from that activity class is
            // routed to createGroupCallback.
            owner.activityManager.register(activityClass, owner.createGroupCallback);
            
            Intent intent = new Intent();
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_IS_ADD_GRUOP_MEMBERS", true);
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME",
                owner.groupNameEdit.getText().toString());
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_SUMMARY",
                owner.groupSummaryEdit.getText().toString());
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_ANNOUNCEMENT",
                owner.groupAnnounceEdit.getText().toString());
            intent.putExtra(".component.contact.activity.EXTRA_PARAM_LIST_ITEM_STYLE", 2);
            
            // The intent names no component and is started only when some activity handles this
            // action; otherwise nothing is launched.
            if (ActivityNavigator.hasActionHandler(owner.activity,
                ".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP"))
            {
                intent.setAction(".component.contact.activity.ACTION_SELECT_FOR_CREATE_GROUP");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                owner.activity.startActivity(intent);
            }
        }
    }
    
    @Override
    public final void onBackClick()
    {
        // The soft keyboard is hidden before the screen finishes.
        KeyboardUtil.hideKeyboard(owner.activity);
        owner.finish();
    }
}
