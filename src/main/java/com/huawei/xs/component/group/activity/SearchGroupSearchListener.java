/*
 * Load-more listener for the results list. When more is requested, it searches again with the
 * current edit box text and the more flag set to true. If checkNetwork fails, it only stops the
 * loading indicator.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.OnLoadMoreListener;

/**
 * 向上拉动进行搜索
 *
 */
final class SearchGroupSearchListener implements OnLoadMoreListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupSearchListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onLoadMore()
    {
        if (!ToastHelper.checkNetwork(activity.activity))
        {
            // No request is sent on this path, so no request callback will stop the loading state;
            // it is stopped here instead.
            activity.groupListView.stopLoading();
            return;
        }
        String keyword = activity.searchEdit.getText().toString();
        ACT_UCSearchGroupResult.searchGroup(activity, keyword, true);
    }
}
