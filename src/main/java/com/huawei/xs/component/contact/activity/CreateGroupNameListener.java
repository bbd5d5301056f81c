package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * 输入框的点击回调事件监听器
 */
final class CreateGroupNameListener implements OnClickListener
{
    final ACT_GroupManagement management;

    /**
     * 构造函数
     * @param act 群组管理界面
     */
    CreateGroupNameListener(ACT_GroupManagement act)
    {
        this.management = act;
    }

    /**
     * Acts only on an EditText; any other view, or null, is ignored without any feedback.
     */
    @Override
    public final void onClick(View v)
    {
        // 获取输入框文字
        if (v != null && v instanceof EditText)
        {
            String groupName = ((EditText) v).getText().toString();
            // The text is passed as is, possibly empty; createGroup checks it before it creates.
            ACT_GroupManagement.createGroup(this.management, groupName);
        }
    }
}
