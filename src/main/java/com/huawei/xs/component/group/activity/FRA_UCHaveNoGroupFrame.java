/*
 * Fragment that holds a pull-to-refresh group list with a footer offering search-group and
 * create-group actions. initViews finds the list, inflates the footer and attaches it. loadData
 * then attaches the refresh callback, an adapter with no data and the two footer click handlers.
 * Refresh requests are passed on through notifyRefresh to the GroupListRefresher that the parent
 * installs with setListener.
 */
package com.huawei.xs.component.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.FRA_UCNoContentBase;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.group.adapter.GroupListAdapter;

public class FRA_UCHaveNoGroupFrame extends FRA_UCNoContentBase
{
    final String TAG = FRA_UCHaveNoGroupFrame.class.getSimpleName();
    
    /*
     * 组列表
     */
    XSWRefreshListView groupList;
    
    /*
     * 查找群组视图
     */
    private TextView searchGroupView;
    
    /*
     * 创建群组视图
     */
    private TextView createGroupView;
    
    /**
     * Set by the parent FRA_UCMainGroup. Until it is set it stays null, and notifyRefresh does
     * nothing.
     */
    GroupListRefresher listener;
    
    /*
     * 通知监听器刷新组列表
     */
    static void notifyRefresh(FRA_UCHaveNoGroupFrame frame)
    {
        if (frame.listener != null)
        {
            frame.listener.refresh(frame.groupList);
        }
    }
    
    public final void setListener(GroupListRefresher listener)
    {
        this.listener = listener;
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.group_fragment_001_main_have_group;
    }

    /**
     * No listeners are bound here; loadData binds them instead.
     */
    @Override
    protected final void setListeners()
    {

    }

    @Override
    protected final void initViews(View rootView, Bundle savedInstanceState)
    {
        // 组列表
        groupList = (XSWRefreshListView)rootView.findViewById(ResourceIds.group_list);
        
        // The footer is inflated from a separate layout with no parent view, and its two text
        // views become the search and create actions.
        View footerView = View.inflate(getActivity(), 
                    LayoutResources.group_fragment_002_main_no_group, null);
        
        searchGroupView = (TextView)footerView.findViewById(ResourceIds.tv_search_group);
        
        createGroupView = (TextView)footerView.findViewById(ResourceIds.tv_create_group);

        // The footer is added here, before loadData sets the adapter.
        groupList.addFooterView(footerView);
    }
    
    /**
     * The adapter starts with null data; the listeners are bound only after initViews has filled
     * the fields.
     */
    @Override
    protected final void loadData()
    {
        // 设置下拉刷新监听器
        groupList.setOnRefreshListener(new HaveNoGroupCallback(this));
        
        // 设置组列表适配器
        groupList.setAdapter(new GroupListAdapter(getActivity(), null));
        
        // 设置按钮监听器
        searchGroupView.setOnClickListener(new SearchGroupClickListener(this));
        
        // 设置按钮监听器
        createGroupView.setOnClickListener(new CreateGroupClickListener(this));
    }
}
