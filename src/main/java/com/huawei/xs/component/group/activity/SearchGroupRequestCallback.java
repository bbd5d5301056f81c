/*
 * Result listener for the group search. Success is handed entirely to handleSearchResult. A
 * timeout hides the wait dialog, stops the list's loading indicator and shows the empty view.
 */
package com.huawei.xs.component.group.activity;

import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;
import com.huawei.xs.component.ComponentResourceIds;

import java.util.ArrayList;

/**
 * 发送搜索群组请求回调
 *
 */
final class SearchGroupRequestCallback extends ResultListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupRequestCallback(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public void onTimeout(ResultInfo resultInfo)
    {
        activity.hideWaitDialog(0);
        LogHelper.logError(ACT_UCSearchGroupResult.TAG, "Search result is null!");
        activity.groupListView.stopLoading();
        activity.showEmptyView();
    }

    @Override
    public void onSuccess(ResultInfo resultInfo)
    {
        ACT_UCSearchGroupResult.handleSearchResult(activity, resultInfo);
    }

    @Override
    public void onFailure(ResultInfo resultInfo)
    {
        @SuppressWarnings("unchecked")
        ArrayList<PublicGroup> groups = (ArrayList<PublicGroup>) resultInfo.getPayload();
        activity.hideWaitDialog(0);
        // A null payload is shown as an empty result, the same as a timeout, and is not counted in
        // responseCount.
        if (null == groups)
        {
            LogHelper.logError(ACT_UCSearchGroupResult.TAG, "Search result is null!");
            activity.groupListView.stopLoading();
            activity.showEmptyView();
            return;
        }
        // A non-null payload is counted as a response, but the list is not updated with it; only
        // the failure toast is shown.
        activity.responseCount++;
        activity.groupListView.stopLoading();
        Toast.makeText(activity.activity, activity.getString(ComponentResourceIds.str_group_show_fail_006_001), Toast.LENGTH_SHORT).show();
    }
}
