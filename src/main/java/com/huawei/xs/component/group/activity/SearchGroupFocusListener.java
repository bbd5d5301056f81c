/*
 * Click listener that moves input focus to the search screen's edit box, whichever view it is
 * attached to.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

/**
 * 获取焦点点击事件监听
 *
 */
final class SearchGroupFocusListener implements View.OnClickListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupFocusListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.searchEdit.requestFocus();
    }
}
