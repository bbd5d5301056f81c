/*
 * Applies the text returned by the group-info edit screen to the group through modifyInfo, keeping
 * the group's current permit type. The intent action decides which argument receives the text.
 * With no action, the text becomes what the logs call the description or the bulletin. The action
 * "modifyGroupName" sets the name, and any other action is ignored.
 */
package com.huawei.xs.component.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.ActivityHandler;

final class GroupInfoResultHandler implements ActivityHandler
{
    final ACT_UCGroupDetail detail;
    
    GroupInfoResultHandler(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void handle(Activity activity, Intent data)
    {
        String text = data.getStringExtra("text"); // 获取编辑后的text
        // A missing text extra ends the handling with only an error log.
        if (text == null)
        {
            LogHelper.logError(detail.TAG, "Edit group summary failed!");
            return;
        }
        
        String action = data.getAction();
        // 如果不是群名
        if (action == null)
        {
            
            // 空文本转换成空格
            text = TextUtils.isEmpty(text) ? " " : text;
            // When isLoaded is true the text goes into modifyInfo's third argument, otherwise into
            // its second. For example, an empty "" has already become " " above, so an empty entry
            // is still sent.
            if (detail.isLoaded)
            {
                int result = detail.group.modifyInfo(null, null, text, detail.group.getPermitType());
                LogHelper.logDebug(detail.TAG, "group modifyDescription code = " + result);
            }
            else
            {
                int result = detail.group.modifyInfo(null, text, null, detail.group.getPermitType());
                LogHelper.logDebug(detail.TAG, "group modifyBulletin code = " + result);
            }
            
        }
        else if ("modifyGroupName".equals(action))
        {
            int result = detail.group.modifyInfo(text, null, null, detail.group.getPermitType());
            LogHelper.logDebug(detail.TAG, "group modifyName code = " + result);
        }
    }
}
