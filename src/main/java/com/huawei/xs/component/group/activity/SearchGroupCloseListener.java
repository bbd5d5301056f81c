/*
 * Close-button handler for the search screen that hides the soft keyboard, finishes the activity,
 * then overrides the exit transition.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 点击关闭按钮
 *
 */
final class SearchGroupCloseListener implements View.OnClickListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupCloseListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtil.hideKeyboard(activity.activity);
        activity.finish();
        // overridePendingTransition must come right after finish to apply to this exit.
        activity.overridePendingTransition(-1, -1);
    }
}
