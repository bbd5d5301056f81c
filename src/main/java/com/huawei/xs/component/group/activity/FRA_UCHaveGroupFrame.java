/*
 * Fragment that shows the user's groups in a refreshable list. loadData attaches the refresh
 * listener and an adapter over an empty list. setListeners registers OpenGroupDetailCallback with
 * the router for the group chat activity, loaded by class name, and then calls bindListView.
 * bindListView passes the list view to the GroupListRefresher given through setRefreshCallback, so
 * that callback must be set before setListeners runs or nothing is refreshed. showGroups replaces
 * the adapter items and may scroll once to the last row.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.group.adapter.GroupListAdapter;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;

public class FRA_UCHaveGroupFrame extends XSFragment
{
  final String TAG = FRA_UCHaveGroupFrame.class.getSimpleName();
  private XSWRefreshListView groupListView;
  private GroupListAdapter groupAdapter;
  ActivityRouter frameManager;
  private GroupListRefresher refreshCallback;
  /**
   * Static, so the flag is shared by every instance; the first showGroups call that sees it true
   * consumes it.
   */
  public static boolean scrollToBottom;
  String groupId;
  
  /**
   * Opens ACT_UCGroupDetail for the intent's "GROUP_ID" extra and does nothing when that extra is
   * absent; the getAction result is not used.
   */
  static void openGroupDetail(FRA_UCHaveGroupFrame frame, Intent intent) {
    intent.getAction();
    String groupIdExtra = intent.getStringExtra("GROUP_ID");
    if (groupIdExtra != null) {
      Intent detailIntent = new Intent(frame.getActivity(), ACT_UCGroupDetail.class);
      detailIntent.putExtra("GROUP_ID", groupIdExtra);
      frame.startActivity(detailIntent);
    }
  }
  
  public final void setRefreshCallback(GroupListRefresher callback) {
    this.refreshCallback = callback;
  }
  
  @Override
  protected final int getLayoutId()
  {
    return LayoutResources.group_fragment_001_main_have_group;
  }
  
  @Override
  protected final void initViews(View view, Bundle savedInstanceState)
  {
    this.groupListView = ((XSWRefreshListView)view.findViewById(ResourceIds.group_list));
  }
  
  @Override
  protected final void loadData()
  {
    this.groupListView.setOnRefreshListener(new HaveGroupFrameCallback(this));
    ArrayList groupList = new ArrayList();
    this.groupAdapter = new GroupListAdapter(getActivity(), groupList);
    
    this.groupAdapter.setListener(new HaveGroupIntentCallback(this));
    this.groupListView.setAdapter(this.groupAdapter);
  }
  
  ActivityHandler messageChatListener = new OpenGroupDetailCallback(this);
  
  @Override
  protected final void setListeners()
  {
    this.frameManager = ActivityRouter.getInstance();
    
    this.frameManager.register(ActivityNavigator.loadActivityClass("com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat"), this.messageChatListener);
    
    bindListView();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    
    // Uses the same class-name lookup as setListeners, so the router entry removed is the one
    // registered there.
    this.frameManager.unregister(ActivityNavigator.loadActivityClass("com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat"));
  }
  
  final void bindListView()
  {
    // With no callback set, the list is left as loaded.
    if (this.refreshCallback != null) {
      this.refreshCallback.refresh(this.groupListView);
    }
  }
  
  public final void showGroups(ArrayList groups) {
    this.groupAdapter.setItems(groups);
    this.groupAdapter.notifyDataSetChanged();
    if (scrollToBottom) {
      // Puts the last position at the top with offset 0; with a count of 12 it selects position
      // 11.
      this.groupListView.setSelectionFromTop(this.groupListView.getCount() - 1, 0);
      scrollToBottom = false;
    }
  }
}
