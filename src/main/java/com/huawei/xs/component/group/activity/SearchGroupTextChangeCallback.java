/*
 * Whenever the search text changes, hides the results list and empties the adapter, so old results
 * are not shown against edited text. The no-data view is hidden when the text is empty and shown
 * otherwise.
 */
package com.huawei.xs.component.group.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widget.TextChangeListener;

/**
 * 文本内容变化时回调
 *
 */
final class SearchGroupTextChangeCallback implements TextChangeListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupTextChangeCallback(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onTextChanged(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            activity.groupListView.setVisibility(View.GONE);
            activity.noDataView.setVisibility(View.GONE);
            activity.groupAdapter.setGroups(null);
        }
        else
        {
            activity.groupListView.setVisibility(View.GONE);
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.groupAdapter.setGroups(null);
        }
    }
}
