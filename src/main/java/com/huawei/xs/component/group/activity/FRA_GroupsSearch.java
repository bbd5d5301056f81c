/*
 * Group search fragment that supplies the group search layout and, in loadData, sets touch
 * listeners on its empty view and its list. initViews, search and setListeners have empty bodies.
 */
package com.huawei.xs.component.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.base.activity.FRA_UCSeachBase;

public class FRA_GroupsSearch extends FRA_UCSeachBase
{
  public final String TAG = FRA_GroupsSearch.class.getSimpleName();
  private TextView emptyView;
  private ListView groupListView;
  
  @Override
  protected final void initViews(View view, Bundle savedInstanceState) {}
  
  @Override
  protected final void loadData()
  {
    this.emptyView.setOnTouchListener(new SearchTouchListener(this));
    this.groupListView.setOnTouchListener(new SearchNoopTouchListener(this));
  }
  
  @Override
  protected final int getLayoutId() { return LayoutResources.group_fragment_003_search_group; }
  
  @Override
  public final void search(String keyword) {}
  
  @Override
  protected final void setListeners() {}
}
