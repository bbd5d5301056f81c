/*
 * Activity that searches public groups by keyword through a remote "group.SearchGroup" call,
 * fetching 20 results per page, and shows them in a refreshable list or in a no-result view.
 * initViews registers the unpackers and result parsers for the search, transfer-owner and
 * invite-result keys, then finds the views. initData wires the adapter, the router entry for
 * ACT_UCStrangerGroupDetail and two join-group receivers, and onDestroy removes them again.
 * searchGroup sends each request, and handleSearchResult merges the returned list into resultList
 * according to isLoadingMore, replaceResults and responseCount. One wait dialog with a 30-second
 * timeout covers searching (task 0) and joining (task 1).
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.remote.manager.IntentResultDispatcher;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.manager.UnpackerRegistry;
import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.XSPSearchBar;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.group.adapter.SearchResultAdapter;
import com.huawei.xs.component.group.pubgroup.ExitGroupAction;
import com.huawei.xs.component.group.pubgroup.GroupBroadcastRegistry;
import com.huawei.xs.component.group.pubgroup.GroupInfoListResultParser;
import com.huawei.xs.component.group.pubgroup.InviteMembersAction;
import com.huawei.xs.component.group.pubgroup.InviteResultParser;
import com.huawei.xs.component.group.pubgroup.ResultCodeParser;
import com.huawei.xs.component.group.pubgroup.SearchGroupAction;
import com.huawei.xs.widget.base.frame.ActivityHandler;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

import java.util.ArrayList;

public class ACT_UCSearchGroupResult extends ACT_Base
{
  static final String TAG = ACT_UCSearchGroupResult.class.getSimpleName();
  private RelativeLayout searchBarLayout;
  private XSPSearchBar searchBar;
  EditText searchEdit;
  XSWRefreshListView groupListView;
  TextView noDataView;
  SearchResultAdapter groupAdapter;
  private TextView cancelButton;
  private IntentListener adapterListener = new SearchGroupResultHandler(this);
  ActivityRouter frameManager;
  private final int STATE_NEW = 0;
  private final int STATE_LOAD_MORE = 1;
  /**
   * Raw list handed to the adapter by showResultList; refreshSearchGroupList casts every element
   * to PublicGroup, so only PublicGroup objects may be added.
   */
  ArrayList resultList = new ArrayList();
  PublicGroup pubGroup;
  String keyword;
  /**
   * 1-based page number sent with each request: a new search resets it to 1 and each load-more
   * adds 1 before sending, so two load-mores after a search request page 3.
   */
  int pageIndex = 1;
  int pageSize = 20;
  /**
   * Counts non-null responses since the latest searchGroup call, which resets it to 0. It decides
   * whether old results are cleared on the first response and whether the empty view is shown on a
   * second, empty one.
   */
  int responseCount = 0;
  boolean isLoadingMore = false;
  /**
   * When true, every non-empty new-search response replaces resultList and every empty one shows
   * the empty view, whatever responseCount is.
   */
  boolean replaceResults = false;
  XSWWaitDialog waitDialog;
  View localDataView;
  TimeOutListener serviceListener = new SearchGroupPoorNetworkCallback(this);
  ActivityHandler resultHandler = new SearchGroupSendTextCallback(this);
  ActivityHandler joinGroupCallback = new JoinGroupPubGroupCallback(this);
  
  private BroadcastReceiver joinRspReceiver = new JoinGroupResultReceiver(this);
  BroadcastReceiver joinResultReceiver = new JoinGroupOpinionReceiver(this);
  
  /**
   * Handles one search response whose payload is a list of groups or null; task 0's timeout is
   * cancelled and the dialog dismissed before any branch runs.
   */
  static void handleSearchResult(ACT_UCSearchGroupResult result, ResultInfo response) {
    ArrayList list = (ArrayList) response.getPayload();
    result.hideWaitDialog(0);
    // A null payload ends the load-more state and clears the list through showEmptyView, without
    // counting as a response.
    if (list == null) {
      LogHelper.logError(TAG, "Search result is null!");
      result.groupListView.stopLoadMore();
      result.showEmptyView();
    } else {
      result.responseCount++;
      // Load-more responses only append; an empty page switches the list footer to its
      // no-more-data state.
      if (result.isLoadingMore) {
        if (list.size() == 0) {
          ToastHelper.showToast(result.activity,
              ComponentResourceIds.str_group_show_have_reached_the_last_page_006_026);
          if (result.groupListView != null) {
            result.groupListView.showNoMoreData();
          }
        } else {
          result.resultList.addAll(list);
          result.showResultList();
          if (result.groupListView != null) {
            result.groupListView.stopLoadMore();
          }
        }
      } else if (list.size() == 0) {
        // && binds tighter than ||, so the empty view appears when replaceResults is set, or when
        // this is the second response and nothing has been collected; the no-group toast shows
        // either way.
        if (result.replaceResults || 2 == result.responseCount && result.resultList.isEmpty()) {
          result.showEmptyView();
        }
        Toast.makeText(result.activity,
            result.getString(ComponentResourceIds.str_group_show_have_no_any_group_006_001), Toast.LENGTH_SHORT).show();
      } else {
        // Same as replaceResults || responseCount == 1. Example without replaceResults: a first
        // response with 3 groups clears the list and leaves 3, and a second with 2 appends to give
        // 5.
        if (result.replaceResults || !result.replaceResults && 1 == result.responseCount) {
          result.resultList.clear();
        }
        result.resultList.addAll(list);
        result.showResultList();
      }
    }
  }
  
  /**
   * With an empty keyword it only shows a hint and ends the load-more state, sending nothing.
   */
  static void searchGroup(ACT_UCSearchGroupResult result, String keyword, boolean loadMore) {
    if (TextUtils.isEmpty(keyword)) {
      ToastHelper.showToast(result.activity,
          ComponentResourceIds.str_contact_enter_search_keywords_006_008);
      result.groupListView.stopLoadMore();
    } else {
      result.localDataView.setVisibility(View.VISIBLE);
      result.isLoadingMore = loadMore;
      result.responseCount = 0;
      // Only a new search hides the keyboard and shows the searching dialog; load-more leaves both
      // alone.
      if (result.isLoadingMore) {
        result.pageIndex++;
      } else {
        result.pageIndex = 1;
        KeyboardUtil.hideKeyboard(result.activity);
        result.showWaitDialog(0);
      }
      // Arguments in order: page index, page size, the constant 2, the keyword and 0L. The call
      // goes out under the same "group.SearchGroup" key that initViews registers.
      ValueBuffer params = new ValueBuffer();
      params.addInt(result.pageIndex);
      params.addInt(result.pageSize);
      params.addInt(2);
      params.addString(keyword);
      params.addLong(0L);
      RemoteInvoker.getInstance(result.activity).invoke("group.SearchGroup", params,
          new SearchGroupRequestCallback(result));
    }
  }
  
  /**
   * The type argument is ignored: the dialog always shows the joining message under task 1.
   */
  static void showJoiningDialog(ACT_UCSearchGroupResult result, int type) {
    result.showWaitDialog(1);
  }
  
  /**
   * Re-queries one group's info and swaps it into resultList at the same position for each entry
   * with that id; the adapter is not notified here.
   */
  static void refreshSearchGroupList(ACT_UCSearchGroupResult result, String groupId) {
    if (groupId == null) {
      LogHelper.logError(TAG, "refreshSearchGroupList groupId is Null!");
    } else {
      LogHelper.logError(TAG, "refreshSearchGroupList groupId = " + groupId);
      PublicGroup group = PubGroupApi.queryGroupInfo(groupId);
      if (group == null) {
        LogHelper.logError(TAG, "The pubGroup is null!");
      } else {
        LogHelper.logError(TAG,
            "refreshSearchGroupList new pubGroup : groupId = " + group.getGroupId() + " ,groupName = " + group.getGroupName());
        // A refreshed group that lacks an id or a name leaves the list unchanged.
        if (group.getGroupId() != null && group.getGroupName() != null) {
          // Replace the matching entries with the refreshed group info
          int size = result.resultList.size();
          for (int i = 0; i < size; i++) {
            // Only entries whose id equals groupId exactly are replaced.
            // Every entry must be a PublicGroup or the cast fails.
            if (((PublicGroup) result.resultList.get(i)).getGroupId().equals(groupId)) {
              // Removing and re-inserting at i keeps the size unchanged, so the bound read before
              // the loop stays valid.
              result.resultList.remove(i);
              result.resultList.add(i, group);
            }
          }
        }
      }
    }
  }
  
  /**
   * The six key registrations come before any view lookup, so they are in place before the first
   * search request can be sent.
   */
  @Override
  protected final void initViews() {
    setContentView(LayoutResources.group_activity_007_search_group_result);
    GroupBroadcastRegistry.getInstance();
    UnpackerRegistry.getInstance().register("group.SearchGroup", new SearchGroupAction());
    UnpackerRegistry.getInstance().register("group.TransferOwner", new ExitGroupAction());
    UnpackerRegistry.getInstance().register("group.InviteResult", new InviteMembersAction());
    IntentResultDispatcher.getInstance().register("group.SearchGroup", new GroupInfoListResultParser());
    IntentResultDispatcher.getInstance().register("group.TransferOwner", new ResultCodeParser());
    IntentResultDispatcher.getInstance().register("group.InviteResult", new InviteResultParser());
    
    GroupBroadcastRegistry.getInstance().registerSearchEvent(this.activity);
    this.localDataView = findViewById(ResourceIds.view_local_data);
    this.groupListView = ((XSWRefreshListView)findViewById(ResourceIds.listview));
    this.groupListView.setGroupLoadMore(true);
    this.searchEdit = ((EditText)findViewById(ResourceIds.search_edit));
    this.searchEdit.requestFocus();
    this.searchBar = ((XSPSearchBar)findViewById(ResourceIds.xSPSearchBar));
    this.cancelButton = ((TextView)findViewById(ResourceIds.btn_search_cancel));
    this.noDataView = ((TextView)findViewById(ResourceIds.textView_nodata));
    this.searchBarLayout = ((RelativeLayout)findViewById(ResourceIds.layout_searchBar));
  }
  
  @Override
  protected final void initListeners() {
    this.noDataView.setOnTouchListener(new SearchGroupConsumeTouchListener(this));
    this.cancelButton.setOnClickListener(new SearchGroupCloseListener(this));
    this.searchBar.setTextListener(new SearchGroupTextChangeCallback(this));
    this.searchEdit.setOnEditorActionListener(new SearchGroupEditorActionListener(this));
    this.groupListView.setOnTouchListener(new SearchGroupTouchPassListener(this));
    this.groupListView.setOnLoadMoreListener(new SearchGroupSearchListener(this));
    this.searchBarLayout.setOnClickListener(new SearchGroupFocusListener(this));
  }
  
  // type 0: searching, otherwise: joining a group
  final void showWaitDialog(int type)
  {
    // The dialog and its timeout listener are set up only once; later calls only change the
    // message.
    if (this.waitDialog == null) {
      this.waitDialog = new XSWWaitDialog(this.activity);
      this.waitDialog.setTimeOutListener(this.serviceListener);
    }
    if (type == 0) {
      this.waitDialog.setMessage(ComponentResourceIds.str_contact_action_searching_004_015);
    } else {
      this.waitDialog.setMessage(ComponentResourceIds.str_group_action_joining_group_002_022);
    }
    // Cancelling this task's timeout before starting a new 30000 ms one makes a repeated call
    // restart that task's window.
    this.waitDialog.cancelTimeout(type);
    this.waitDialog.startTimeout(30000, type);
    this.waitDialog.show();
  }
  
  /**
   * taskId -1 cancels every timeout, any other value only that task's. The dialog is dismissed if
   * showing, even while another task's timeout is still pending.
   */
  final void hideWaitDialog(int taskId)
  {
    if (this.waitDialog != null) {
      if (taskId == -1) {
        this.waitDialog.cancelAllTimeouts();
      } else {
        this.waitDialog.cancelTimeout(taskId);
      }
      if (this.waitDialog.isShowing()) {
        this.waitDialog.dismiss();
      }
    }
  }
  
  /**
   * Any touch that no view consumes hides the keyboard and closes the screen.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    KeyboardUtil.hideKeyboard(this.activity);
    finish();
    overridePendingTransition(-1, -1);
    return super.onTouchEvent(event);
  }
  
  @Override
  protected final void initData() {
    this.groupAdapter = new SearchResultAdapter(this.activity, null);
    this.groupAdapter.setListener(this.adapterListener);
    this.groupListView.setAdapter(this.groupAdapter);
    this.frameManager = ActivityRouter.getInstance();
    this.frameManager.register(ACT_UCStrangerGroupDetail.class, this.joinGroupCallback);
    this.searchBar.getSearchEdit().setHint(getString(ComponentResourceIds.str_group_action_search_group_002_010));
    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.joinRspReceiver, new IntentFilter("EVENT_PUBGROUP_JOIN_GROUP_RSP"));
    LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.joinResultReceiver, new IntentFilter("EVENT_PUBGROUP_JOIN_RESULT"));
  }
  
  @Override
  protected void onResume()
  {
    // The null check covers a resume before initData has created the adapter.
    if (this.groupAdapter != null) {
      this.groupAdapter.notifyDataSetChanged();
    }
    super.onResume();
  }
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    GroupBroadcastRegistry.getInstance().unregisterSearchEvent(this.activity);
    LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.joinRspReceiver);
    LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.joinResultReceiver);
    this.frameManager.unregister(ACT_UCStrangerGroupDetail.class);
    // -1 cancels all timeouts so none fires after the activity is gone.
    hideWaitDialog(-1);
  }
  
  /**
   * hideWaitDialog(-1) also cancels a pending join timeout, and the selection returns to the first
   * row even after a load-more append.
   */
  final void showResultList() {
    hideWaitDialog(-1);
    this.noDataView.setVisibility(View.GONE);
    this.groupListView.setVisibility(View.VISIBLE);
    
    this.groupAdapter.setGroups(this.resultList);
    this.groupAdapter.notifyDataSetChanged();
    
    this.groupListView.requestFocusFromTouch();
    this.groupListView.setSelection(0);
  }
  
  final void showEmptyView()
  {
    // Clearing here makes the next non-replacing response start from an empty list.
    this.resultList.clear();
    hideWaitDialog(-1);
    this.groupListView.setVisibility(View.GONE);
    this.noDataView.setVisibility(View.VISIBLE);
    this.noDataView.setText(ComponentResourceIds.str_base_show_no_result);
  }
}
