/*
 * When the keyboard action fires and checkNetwork passes, runs a fresh search (not a load-more)
 * with the edit box text.
 */
package com.huawei.xs.component.group.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 监听软键盘完成
 *
 */
final class SearchGroupEditorActionListener implements TextView.OnEditorActionListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupEditorActionListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The loading indicator is stopped first, even when no search follows.
        activity.groupListView.stopLoading();
        // A null event comes from an IME action. Otherwise only non-up key events pass, since
        // KeyEvent.ACTION_UP is 1, so one Enter press searches once.
        if ((null == event || 1 != event.getAction()))
        {
            if (ToastHelper.checkNetwork(activity.activity))
            {
                String keyword = v.getText().toString();
                ACT_UCSearchGroupResult.searchGroup(activity, keyword, false);
            }
        }
        return true;
    }
}
