package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.widget.XSWExpandRefreshListView;
import com.huawei.xs.component.base.widget.XSWMeetingBaseDialog;
import com.huawei.xs.component.contact.adapter.ADA_SearchUCContactAndNativeInMeeting;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches local and enterprise contacts for a meeting
 */
public class FRA_UCMeetingSearchContact extends XSFragment implements View.OnClickListener,TimeOutListener{
	/** Alert info */
	TextView alertInfoView;
	/** Fragment selection listener */
	private ContactLoadCallback selectionListener;
	/** Thread of searching */
	HandlerThread searchThread;
	/** Object of handle with the message of searching */
	Handler searchHandler;
	/** Service of timeout */
	TimeOutHelper searchService;
	/** Search contact result list view */
	XSWExpandRefreshListView resultListView;
	/** Search edit */
	EditText searchEdit;
	/** Clear all button */
	ImageButton clearButton;
	/** Search key */
	String searchKey;
	/** Local search result */
	List searchResults;
	/** UC contact search result */
	List contactResults;
	/** Adapter of UC Contact and Native contact */
	ADA_SearchUCContactAndNativeInMeeting adapter;
	/** When search starts, cache the telephone numbers of the search result */
	Map accountMap;
	/** Loading dialog */
	XSWMeetingBaseDialog searchDialog;
	/** Remind user when adapter is empty */
	TextView emptyAlertView;
	/** Whether the search is running, in case of concurrent search */
	boolean isSearchRunning = false;
	/** Search result page index */
	int pageIndex = 1;
	/** Count of result */
	int resultCount = 0;
	/** Search result page size */
	int pageSize = 30;
	/** Whether enter on clicking search button */
	boolean isSearchEntry = false;
	/** Whether a search is pending */
	boolean isSearchPending = false;
	/** Bottom bar */
	LinearLayout bottomLayout;
	/** Mask layer */
	private View maskLayer;
	
	// 用于返回
	private TextView cancelView;
	private Button enterpriseSearchButton;

	public final void setSelectionListener(ContactLoadCallback selectionListener) {
		this.selectionListener = selectionListener;
	}

	/**
	 * Searches local and UC contacts for the current key and notifies the result handler
	 */
	void runSearch() {
		// Runs on searchThread through searchRunnable, so both blocking lookups stay off the UI
		// thread. isSearchPending is cleared before the result message is sent.
		searchResults = ContactApi.getContactsBySearch(searchKey, 1, false);
		contactResults = ContactQuery.toContactList(searchKey);
		LogHelper.logError("FRA_UCMeetingSearchContact", "search--->mRunnable is runing over.");
		cacheContactNumbers(contactResults);
		isSearchPending = false;
		resultHandler.sendEmptyMessage(1);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutResources.meeting_fragment_009_search_contact;
	}

	@Override
	protected final void initViews(View view, Bundle savedInstanceState) {
		alertInfoView = (TextView) view.findViewById(ResourceIds.tv_alert_info);
		emptyAlertView = (TextView) view
				.findViewById(ResourceIds.tv_empty_contact_alert);
		cancelView = (TextView) view.findViewById(ResourceIds.tv_cancel);
		cancelView.setOnClickListener(this);
		enterpriseSearchButton = (Button) view
				.findViewById(ResourceIds.btn_serch_enterpries);
		resultListView = (XSWExpandRefreshListView) view
				.findViewById(ResourceIds.lv_search);
		clearButton = (ImageButton) view.findViewById(ResourceIds.search_clear);
		searchEdit = (EditText) view.findViewById(ResourceIds.search_edit);
		bottomLayout = (LinearLayout) view.findViewById(ResourceIds.lv_bottom);
		maskLayer = view.findViewById(ResourceIds.view_mask_layer);
		maskLayer.setOnClickListener(this);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnClickListener(new SearchHideResultsClickListener(this));
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		adapter = new ADA_SearchUCContactAndNativeInMeeting(this.getActivity());
		resultListView.setAdapter(adapter);
		enterpriseSearchButton.setOnClickListener(this);
		resultListView.setOnLoadMoreListener(new SearchLoadMoreListener(this));
	}

	/**
	 * Search enterprise contacts for the key asynchronously
	 */
	final void searchAsync(final String key, final int pageIndex,final int pageSize) {
		// Get enterprise contact by the thread pool
		ThreadPoolUtil.getInstance().execute(new EnterpriseSearchTask(this,key,pageIndex,pageSize));
	}

	@Override
	protected final void loadData() {
		LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(searchReceiver, new IntentFilter("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT"));
	}
	
	/** Broadcast receiver */
	private BroadcastReceiver searchReceiver = new SearchResultReceiver(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in loadData.
		LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(searchReceiver);
		if (searchThread != null) {
			searchThread.quit();
			// The search timer comes with the thread from setListeners; onTimeOut needs the
			// attached fragment, so it is stopped here.
			searchService.cancelAllTimeOut();
		}
	}

	@Override
	protected final void setListeners() {
		// accountMap, the search thread and its handler are created here; search() posts to
		// searchHandler, so it needs this to have run first.
		KeyboardUtil.showSoftInput(searchEdit);
		accountMap = new HashMap();
		searchThread = new HandlerThread("search_thread");
		searchThread.start();
		searchHandler = new Handler(searchThread.getLooper());
		searchService = new TimeOutHelper(this);
		searchService.setTag("FRA_UCMeetingSearchContact");
		searchDialog = new XSWMeetingBaseDialog(this.getActivity());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.btn_serch_enterpries) {
			if(TextUtils.isEmpty(searchKey)){
				Toast.makeText(this.getActivity(), getString(ComponentResourceIds.str_contact_alert_008_001), Toast.LENGTH_SHORT).show();
			}
			else
			{
				//请求前清空旧数据
				LogHelper.logDebug("FRA_UCMeetingSearchContact","meeting--->search contact: isSearchRunning = "+ isSearchRunning+ "  isSearchEntry==" + isSearchEntry);
				// stopSearch only clears the flag and queued native searches; an enterprise
				// request already in the pool carries on.
				if (isSearchRunning) {// Stop the search before search search anew
					stopSearch();
				}
				// While isSearchEntry is set the tap does nothing; otherwise paging and both
				// caches reset to page 1 of 30 before the new request.
				if (!isSearchEntry) {
					pageIndex = 1;
					pageSize = 30;
					resultCount = 0;
					if (contactResults != null) {
						contactResults.clear();
					} else {
						contactResults = new ArrayList();
					}
					if(accountMap != null){
						accountMap.clear();
					}else{
						accountMap = new HashMap();
					}
					searchDialog.show();
					// 48000 ms timeout with tag 101; onTimeOut does not check the tag.
					searchService.startTimeOut(48000,
							101);// 设置超时，如果超时，则通知界面提示超时
					searchAsync(searchKey, pageIndex, pageSize);
					KeyboardUtil.hideSoftInput(FRA_UCMeetingSearchContact.this.getActivity());
				}
			}
		}else if(id == ResourceIds.tv_cancel){
			selectionListener.reload();
		}
	}


	/**
	 * Search contacts
	 * 
	 * @param key
	 */
	public final void search(String key) {
		this.searchKey = key;
		// Each new key drops a queued native search that has not started yet, so fast typing runs
		// only the latest key; an empty key only cancels.
		stopSearch();
		if (TextUtils.isEmpty(searchKey)) {
			LogHelper.logError("FRA_UCMeetingSearchContact", "search--->mSearchKey is empty.");
		} else {
			searchHandler.post(searchRunnable);
		}
	}

	/**
	 * Stop the pending search
	 */
	private void stopSearch() {
		isSearchRunning = false;
		// Cannot stop a runSearch that is already executing on searchThread.
		searchHandler.removeCallbacks(searchRunnable);// Remove the elder search
	}

	/**
	 * Runnable of search
	 */
	public Runnable searchRunnable = new SearchStartTask(this);

	/** Handler of SearchResult */
	Handler resultHandler = new SearchResultHandler(this);// Process the result of search

	/**
	 * Cache the numbers of each contact and fill in its nickname and number
	 */
	public final void cacheContactNumbers(List list) {
		// A null list is skipped; accountMap must already exist. Numbers are cached once per
		// account, first seen wins, but nickname and number are refreshed for every contact.
		if (list != null) {
			int mSize = list.size();
			for (int i = 0; i < mSize; i++) {
				UcContact contact = (UcContact) list.get(i);
				if (!accountMap.containsKey(contact.account)) {
					ArrayList numbers = contact.getNumbers();
					accountMap.put(contact.account, numbers);
				}
				contact.nickname = ContactInfoUtil.getContactDetail(NumberUtils.toUri(contact.account));
				contact.number = contact.account;
			}
		}
	}

	/** Search timeout */
	@Override
	public final void onTimeOut(int tag) {
		// 关闭加载框
		if(searchDialog != null && searchDialog.isShowing()){
			searchDialog.dismiss();	
		}
		
		// A timeout while loading a later page moves pageIndex back one, e.g. 3 to 2; the first
		// page keeps index 1.
		if (pageIndex > 1 && resultListView != null) {
			resultListView.finishLoadMore();
			pageIndex--;
		}
		String str = getString(ComponentResourceIds.str_network_timeout_003_008) ;
		Toast.makeText(this.getActivity(), str, Toast.LENGTH_LONG).show();
	}

	public final void showBottomBar() {
		if (bottomLayout != null) {
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}
}
