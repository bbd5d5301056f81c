/*
 * Reads the text of the clicked EditText and passes it to ACT_GroupManagement.modifyGroup; clicks
 * from a null view or any other view type are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * 输入框的点击回调事件监听器
 */
final class RenameGroupNameListener implements OnClickListener
{
    final ACT_GroupManagement management;

    /**
     * 构造函数
     * @param act 群组管理界面
     */
    RenameGroupNameListener(ACT_GroupManagement act)
    {
        this.management = act;
    }

    @Override
    public final void onClick(View v)
    {
        // 获取输入框文字
        if (v != null && v instanceof EditText)
        {
            // The text is passed as typed, possibly empty and untrimmed.
            String groupName = ((EditText) v).getText().toString();
            ACT_GroupManagement.modifyGroup(this.management, groupName);
        }
    }
}
