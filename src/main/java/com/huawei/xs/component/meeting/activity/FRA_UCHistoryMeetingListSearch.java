/*
 * Searches past meetings by keyword and drives a FRA_UCHistoryMeetingList that it places in the
 * results container. setListeners initializes the MeetingApi singleton and registers a
 * SearchResultListener on it. onSearch guards against overlapping searches, checks the keyword and
 * network, clears old rows, resets paging, shows a waiting dialog and calls performSearch. The
 * static helpers take the fragment as a parameter so code outside it can change its views, its
 * load-more listener, its dialog and its searching flag.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.meeting.MeetingListResult;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.FRA_UCSeachBase;
import com.huawei.xs.component.base.util.NetworkHelper;
import com.huawei.xs.component.base.widget.WaittingDialog;
import com.huawei.xs.component.call.service.CallStateListener;
import com.huawei.xs.component.meeting.api.MeetingApi;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.List;

public class FRA_UCHistoryMeetingListSearch extends FRA_UCSeachBase
{
  private String tag = getClass().getSimpleName();

  FRA_UCHistoryMeetingList historyList;

  TextView emptyAlertView;

  MeetingApi meetingManager;

  /**
   * Page number that performSearch sends; onSearch sets it back to 1 for each new keyword.
   */
  int currentPage = 1;

  String searchKeyword;

  WaittingDialog waitingDialog;

  /**
   * Set at the start of onSearch and cleared on each early exit there or through resetSearching;
   * while it is true, further onSearch calls return at once.
   */
  boolean searching = false;

  private CallStateListener meetingListener = new SearchResultListener(this);

  // Always clears the searching flag, whatever value is passed
  static boolean resetSearching(FRA_UCHistoryMeetingListSearch search, boolean value)
  {
    search.searching = false;
    return false;
  }

  static void showEmptyAlert(FRA_UCHistoryMeetingListSearch search)
  {
    // The list, which keeps its rows on an empty answer, is hidden with it.
    search.emptyAlertView.setVisibility(View.VISIBLE);
    search.historyList.getView().setVisibility(View.GONE);
  }

  static void hideEmptyAlert(FRA_UCHistoryMeetingListSearch search)
  {
    search.emptyAlertView.setVisibility(View.GONE);
    search.historyList.getView().setVisibility(View.VISIBLE);
  }

  static void setupLoadMore(FRA_UCHistoryMeetingListSearch search)
  {
    // Each call makes a new SearchLoadMoreListener; finishLoading removes it by setting null.
    search.historyList.setLoadMoreListener(new SearchLoadMoreListener(search));
  }

  static void finishLoading(FRA_UCHistoryMeetingListSearch search)
  {
    search.historyList.setLoadMoreListener(null);
  }

  static void dismissWaitingDialog(FRA_UCHistoryMeetingListSearch search)
  {
    if (search.waitingDialog != null)
    {
      search.waitingDialog.dismiss();
    }
  }

  @Override
  protected final void initViews(View view, Bundle savedInstanceState)
  {
    this.emptyAlertView = ((TextView)view.findViewById(ResourceIds.tv_empty_meeting_alert));
    FragmentManager localFragmentManager = getActivity().getSupportFragmentManager();
    this.historyList = new FRA_UCHistoryMeetingList(2);
    // commit is asynchronous, so the list's getView, which the empty-alert helpers use, returns
    // null until the transaction has run and the list has built its view.
    localFragmentManager.beginTransaction().replace(ResourceIds.fl_meeting_results, this.historyList, "MeetingFragment").commit();
  }

  @Override
  protected final void loadData()
  {
  }

  @Override
  protected final void setListeners()
  {
    this.meetingManager = MeetingApi.getInstance();
    this.meetingManager.initIfNeeded(getActivity());
    this.meetingManager.setListMeetingListener(this.meetingListener);
  }

  @Override
  protected final int getLayoutId()
  {
    return LayoutResources.mmeting_history_fragment_001_search;
  }

  /**
   * Only stores the keyword; nothing is sent until onSearch runs.
   */
  @Override
  public final void search(String keyword)
  {
    this.searchKeyword = keyword;
  }

  @Override
  public final void onSearch(String keyword)
  {
    if (this.searching){
      return;
    }
    this.searching = true;
    this.searchKeyword = keyword;
    // A null or empty keyword shows a toast and clears the flag so that a later search can still
    // start.
    if (TextUtils.isEmpty(this.searchKeyword))
    {
      ToastHelper.showToast(getActivity(), ComponentResourceIds.str_contact_alert_008_001);
      this.searching = false;
      return;
    }
    if (!NetworkHelper.checkNetwork(getActivity()))
    {
      this.searching = false;
      return;
    }
    // The old rows, the page counter and the manager's list are reset so that results for the new
    // keyword start from page 1 instead of being appended.
    this.historyList.clearMeetings();
    this.currentPage = 1;
    if (this.meetingManager != null)
    {
      this.meetingManager.resetMeetingList();
    }
    // The dialog is built once and reused; it cannot be cancelled, so it stays up until
    // dismissWaitingDialog runs.
    if (this.waitingDialog == null)
    {
      this.waitingDialog = new WaittingDialog(getActivity());
      this.waitingDialog.setCancelable(false);
      this.waitingDialog.setMessage(ComponentResourceIds.str_contact_action_searching_004_015);
    }
    this.waitingDialog.show();
    performSearch();
  }

  final void performSearch()
  {
    String keyword = this.searchKeyword;
    int page = this.currentPage;
    List params = MeetingApi.buildMeetingParams(keyword);
    // Uses the keyword and page stored at call time, so a caller that changes currentPage before
    // calling this asks for that page.
    MeetingListResult request = new MeetingListResult(3007, false, params, page, 20, true);
    MeetingManageApi.listMeeting(request);
  }
}
