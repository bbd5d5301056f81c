/*
 * Searches contacts along two paths and shows the results in two child FRA_Contacts fragments,
 * whose containers are swapped by showContactResults and showEnterpriseResults. Local search goes
 * through search(), which posts timeoutTask to searchHandler on the HandlerThread started in
 * setListeners. Enterprise search goes through onSearch or startEnterpriseSearch: they show a wait
 * dialog, start a 48000 ms timer with index 101 on searchService, and run
 * EnterpriseContactSearchTask on the thread pool. mode sets the flow: 1 hides the local layout, 5
 * opens on the enterprise view and makes search() only store the keyword, and onSearch acts only
 * for modes 0, 2, 3, 4 and 5. setListeners must run before search() because it creates
 * searchHandler, and onDestroy unregisters the receivers, stops the timers and quits the thread.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.FRA_UCSeachBase;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ListenerManager;
import com.huawei.xs.component.base.service.TimeOutHelper;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;

/**
 * uc contact search display
 */
@SuppressLint({ "ValidFragment", "HandlerLeak" })
public class FRA_ContactsSearch extends FRA_UCSeachBase implements TimeOutListener
{
    // Holds enterprise results. initViews creates it with a list type mapped from searchType, and
    // enableEnterpriseLoadMore and disableEnterpriseLoadMore switch its load-more listener.
    FRA_Contacts enterpriseContactsFragment;
    // Toggled against enterpriseResultsView; after either show method runs, exactly one of the two
    // is visible.
    View contactResultsView;
    
    View enterpriseResultsView;
    //联系人列表,用于显示结果
    ArrayList searchResults;
    
    // Leaves searchType and mode at 0, so initViews uses enterprise list type 8 and starts on
    // local results.
    public FRA_ContactsSearch()
    {
        
    }
    
    // searchType picks the enterprise list type in initViews; mode decides which views are shown
    // and whether searching runs.
    @SuppressWarnings("UnusedDeclaration")
    public FRA_ContactsSearch(int initialSearchType, int initialMode)
    {
        searchType = initialSearchType;
        mode = initialMode;
    }
    
    static void showEmptyContactAlert(FRA_ContactsSearch search)
    {
        search.emptyContactAlert.setVisibility(View.VISIBLE);
    }
    
    static void loadRemoteResults(FRA_ContactsSearch search, String keyword)
    {
        // Replaces remoteResults without the selected-account filtering that loadLocalResults
        // applies.
        search.remoteResults = queryRemoteContacts(keyword);
    }
    
    static void filterSelectedAccounts(FRA_ContactsSearch search, ArrayList list)
    {
        search.removeSelectedAccounts(list);
    }
    
    // 搜索本地联系人, 并滤去已选中的账号
    static void loadLocalResults(FRA_ContactsSearch search, String keyword)
    {
        search.localResults = ContactQuery.toContactList(keyword);
        // Filtering is skipped when the host intent passed no accounts or an empty list.
        if (search.selectedAccounts != null && !search.selectedAccounts.isEmpty())
        {
            search.removeSelectedAccounts(search.localResults);
        }
    }
    
    static void loadAllResults(FRA_ContactsSearch search, String keyword)
    {
        // Refetches both lists; neither is filtered against selectedAccounts here.
        search.localResults = ContactQuery.toContactList(keyword);
        search.remoteResults = queryRemoteContacts(keyword);
    }
    
    static void enableEnterpriseLoadMore(FRA_ContactsSearch search)
    {
        // Binds a new ContactsSearchNextPageCallback on each call; disableEnterpriseLoadMore
        // removes it by passing null.
        search.enterpriseContactsFragment.setLoadMoreListener(new ContactsSearchNextPageCallback(search));
    }
    
    static void disableEnterpriseLoadMore(FRA_ContactsSearch search)
    {
        search.enterpriseContactsFragment.setLoadMoreListener(null);
    }
    
    static void startEnterpriseSearch(FRA_ContactsSearch search)
    {
        // Runs the same steps as the non-mode-5 branch of onSearch, but it neither checks nor sets
        // searching and does not look at mode.
        if (TextUtils.isEmpty(search.keyword))
        {
            ToastHelper.showToast(search.getActivity(), ComponentResourceIds.str_contact_alert_008_001);
        }
        else if (NetworkUtil.checkNetwork(search.getActivity()))
        {
            // Status 1 makes onTimeOut dismiss the wait dialog instead of finishing a load-more.
            search.searchStatus = 1;
            search.searchResults = null;
            search.showWaitDialog();
            // Index 101 is the value onTimeOut checks before it shows the empty alert and the
            // retry layout.
            search.searchService.startTimeOut(48000, 101);
            search.showEnterpriseResults();
            // The timer starts before the search task is queued, so a search that never reports
            // back still ends through onTimeOut.
            search.scheduleTimeout();
        }
    }
    
    static ArrayList queryRemoteContacts(String keyword)
    {
        return (ArrayList)ContactApi.getContactsBySearch(keyword, 1, false);
    }
    
    @Override
    protected final void initViews(View view, Bundle initState)
    {
        emptyContactAlert = (TextView)view.findViewById(ResourceIds.tv_empty_contact_alert);
        emptyEnterpriseAlert = (TextView)view.findViewById(ResourceIds.tv_empty_enterprise_contact_alert);
        searchEnterpriseButton = (Button)view.findViewById(ResourceIds.btn_search_enterprise_contact);
        contactResultsView = view.findViewById(ResourceIds.view_contact_results);
        enterpriseResultsView = view.findViewById(ResourceIds.view_enterprise_contact_result);
        localContactsLayout = view.findViewById(ResourceIds.layout1);
        alertInfo = (TextView)view.findViewById(ResourceIds.tv_alert_info);
        alertInfo.setVisibility(View.GONE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // The local results fragment gets searchType unchanged; only the enterprise fragment uses
        // the mapped type below.
        contactsFragment = new FRA_Contacts(searchType, 0, false, null);
        fragmentManager.beginTransaction()
            .replace(ResourceIds.fl_contacts_results, contactsFragment, "ContactsFragment").commit();
        // Passing this registers the fragment as the TimeOutListener, so expired timers arrive in
        // onTimeOut.
        searchService = new TimeOutHelper(this);
        searchService.setTag("FRA_ContactsSearch");
        timeoutLayout = view.findViewById(ResourceIds.ly_time_out);
        // 根据搜索类型确定企业联系人列表的类型
        int enterpriseType;
        // For example, searchType 9 gives enterprise type 10, while 0 or any unlisted value gives
        // 8.
        switch (searchType)
        {
            case 7:
                enterpriseType = 13;
                break;
            case 9:
                enterpriseType = 10;
                break;
            case 11:
                enterpriseType = 12;
                break;
            case 13:
                enterpriseType = 6;
                break;
            case 14:
                enterpriseType = 15;
                break;
            default:
                enterpriseType = 8;
                break;
        }
        // Mode 1 hides the local contacts layout; onSearch also ignores mode 1.
        if (1 == mode)
        {
            localContactsLayout.setVisibility(View.GONE);
        }
        enterpriseContactsFragment = new FRA_Contacts(enterpriseType, 0, false, null);
        fragmentManager.beginTransaction()
            .replace(ResourceIds.fl_enterprise_contacts_results, enterpriseContactsFragment,
                "EnterpriseContactsFragment")
            .commit();
        // showContactResults calls into enterpriseContactsFragment, so this branch must come after
        // that fragment is created above.
        if (5 != mode)
        {
            hideEmptyContactAlert();
            showContactResults();
            hideEmptyEnterpriseAlert();
        }
        else
        {
            // Mode 5 opens on the enterprise view with alertInfo shown, and search() leaves the
            // views alone in this mode.
            showEnterpriseResults();
            hideEmptyEnterpriseAlert();
            alertInfo.setVisibility(View.VISIBLE);
        }
    }
    
    // 显示企业联系人结果
    final void showEnterpriseResults()
    {
        contactResultsView.setVisibility(View.GONE);
        enterpriseResultsView.setVisibility(View.VISIBLE);
    }
    
    // 显示本地联系人结果
    private void showContactResults()
    {
        contactResultsView.setVisibility(View.VISIBLE);
        enterpriseResultsView.setVisibility(View.GONE);
        // Clears searchResults and hands the enterprise fragment null lists each time the local
        // view is shown, which includes every search() call outside mode 5.
        searchResults = null;
        enterpriseContactsFragment.refreshContacts(searchResults, null);
        this.hideEmptyEnterpriseAlert();
    }
    
    // 显示企业空数据提示
    final void showEmptyEnterpriseAlert()
    {
        emptyEnterpriseAlert.setVisibility(View.VISIBLE);
    }
    
    // 隐藏企业空数据提示
    final void hideEmptyEnterpriseAlert()
    {
        emptyEnterpriseAlert.setVisibility(View.GONE);
    }
    
    // 隐藏 本地联系人返回为空时列表空视图 显示提示
    final void hideEmptyContactAlert()
    {
        emptyContactAlert.setVisibility(View.GONE);
    }
    
    // The three receivers below are registered in setListeners and unregistered in onDestroy.
    private BroadcastReceiver serverSearchReceiver = new ContactsSearchResultReceiver(this);
    
    private BroadcastReceiver contactChangeReceiver = new AddOrDeleteContactReceiver(this);
    
    private BroadcastReceiver addFriendReceiver = new AddFriendCompletedReceiver(this);
    
    Handler searchHandler;
    
    // search() posts this to searchHandler for a non-empty keyword; cancelTimeout removes it if it
    // has not run yet.
    Runnable timeoutTask = new ContactsSearchTask(this);
    
    // Starts false and is set back to false by cancelTimeout.
    boolean timeoutPending = false;
    
    HandlerThread searchThread;
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_fragment_007_search;
    }
    
    @Override
    protected final void loadData()
    {
        // The retry listener goes on timeoutLayout, which onTimeOut makes visible when no
        // enterprise results arrived.
        this.searchEnterpriseButton.setOnClickListener(new ContactsSearchClickListener(this));
        timeoutLayout.setOnClickListener(new ContactsSearchRetryClickListener(this));
    }

    /**
    * 在线程池中执行企业联系人搜索
    **/
    final void scheduleTimeout()
    {
        // Only queues the search task. Callers start the 48000 ms timer on searchService
        // themselves before calling this.
        ThreadPoolUtil.getInstance().execute(new EnterpriseContactSearchTask(this));
    }
    
    @Override
    protected final void setListeners()
    {
        Intent intent = getActivity().getIntent();
        // Null when the host intent lacks the extra; the filtering code checks for that.
        this.selectedAccounts = intent.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
        
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(serverSearchReceiver,
            new IntentFilter("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addFriendReceiver,
            new IntentFilter(".component.contact.ADD_FRIEND_COMPLETED"));
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
        filter.addAction("EVENT_EAB_DELETE_CONTACT_RESULT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(contactChangeReceiver, filter);
        
        // search() posts to searchHandler, so this thread must exist before the first search call;
        // onDestroy quits its looper.
        searchThread = new HandlerThread("search_thread");
        searchThread.start();
        searchHandler = new Handler(searchThread.getLooper());
    }
    
    @Override
    public final void search(final String keyword)
    {
        this.keyword = keyword;
        // In mode 5 only the keyword is stored, and searching starts through onSearch instead.
        if (5 != mode)
        {
            timeoutLayout.setVisibility(View.GONE);
            showContactResults();
            // Removing any task that has not run yet leaves at most one queued local search, the
            // one for the newest keyword.
            cancelTimeout();
            if (TextUtils.isEmpty(keyword))
            {
                // An empty keyword clears both lists and refreshes the local fragment with nulls
                // instead of querying.
                localResults = null;
                remoteResults = null;
                hideEmptyContactAlert();
                contactsFragment.refreshContacts(localResults, remoteResults);
            }
            else
            {
                searchHandler.post(timeoutTask);
            }
        }
        
    }
    
    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.serverSearchReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.contactChangeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.addFriendReceiver);
        // Pending search tasks are removed before the search thread's looper is quit, and the
        // enterprise search timer is stopped, as onTimeOut needs the attached fragment.
        cancelTimeout();
        searchService.cancelAllTimeOut();
        searchThread.getLooper().quit();
        super.onDestroy();
    }
    
    Handler uiHandler = new ContactsSearchHandler(this);
    
    ArrayList localResults;
    
    ArrayList remoteResults;
    
    String keyword;
    
    XSWWaitDialog waitDialog;
    
    int searchType;
    
    int mode;
    
    TextView emptyContactAlert;
    
    TextView alertInfo;
    
    // 企业联系人 空数据提示
    TextView emptyEnterpriseAlert;
    
    // 企业联系人搜索按钮
    Button searchEnterpriseButton;
    
    FRA_Contacts contactsFragment;
    
    // 本地联系人布局
    View localContactsLayout;
    
    // 网络超时显示层
    View timeoutLayout;
    
    // 企业联系人搜索超时器
    TimeOutHelper searchService;
    
    // 记录当前搜索在调用本地还是借口
    int searchStatus = 1;
    
    // 已选中联系人的account
    ArrayList selectedAccounts;
    
    // 搜索锁
    boolean searching;
    
    @Override
    public final void onTimeOut(int index)
    {
        // 企业联系人搜索超时
        if (index == 101)
        {
            // When some results arrived before the timeout, the list is kept; with none, the empty
            // alert and the retry layout are shown.
            if (searchResults != null && !searchResults.isEmpty())
            {
                this.hideEmptyEnterpriseAlert();
            }
            else
            {
                this.showEmptyEnterpriseAlert();
                timeoutLayout.setVisibility(View.VISIBLE);
            }
        }
        // In both branches the spinner or the load-more indicator is stopped and the lock is
        // released, so a new search can start.
        if (searchStatus == 1)
        {
            hideWaitDialog();
        }
        else
        {
            enterpriseContactsFragment.finishLoadMore();
        }
        searching = false;
        
        // The toast appears for every timer index, not only 101.
        Toast.makeText(getActivity(), getString(ComponentResourceIds.str_network_timeout_003_008), Toast.LENGTH_LONG).show();
    }
    
    private void cancelTimeout()
    {
        timeoutPending = false;
        searchHandler.removeCallbacks(timeoutTask);
    }
    
    /**
    * @param rResults
    */
    private void removeSelectedAccounts(ArrayList rResults)
    {
        // Nothing is removed when either list is null.
        if (this.selectedAccounts != null && rResults != null)
        {
            ArrayList removeIndex = new ArrayList<>();
            int rs = rResults.size();
            for (int i = 0; i < rs; i++)
            {
                // Every entry is cast to UcContact, so the list must hold only UcContact items.
                UcContact summary = (UcContact)rResults.get(i);
                int count = this.selectedAccounts.size();
                for (int j = 0; j < count; j++)
                {
                    if (((String)selectedAccounts.get(j)).equals(summary.account))
                    {
                        // Indices are collected first and removed afterwards, so the list does not
                        // shift while it is being scanned.
                        removeIndex.add(Integer.valueOf(i));
                    }
                }
            }
            // The indices are ascending, and each removal shifts later items down by one, so the j
            // items already removed are subtracted. Matches at 1 and 3 remove index 1, then index
            // 3 - 1 = 2.
            int j = 0;
            for (Integer ri : (ArrayList<Integer>)removeIndex)
            {
                rResults.remove(ri.intValue() - j);
                j++;
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        
    }
    
    final void showWaitDialog()
    {
        // Created once and reused. setCancelable(false) keeps the user from dismissing it while a
        // search runs.
        if (waitDialog == null)
        {
            waitDialog = new XSWWaitDialog(getActivity());
            waitDialog.setCancelable(false);
            int waitMsg = ComponentResourceIds.str_contact_action_searching_004_015;
            waitDialog.setMessage(waitMsg);
        }
        waitDialog.show();
    }
    
    final void hideWaitDialog()
    {
        // Does nothing if the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing())
        {
            waitDialog.dismiss();
        }
    }
    
    @Override
    public final void onSearch(String text)
    {
        // Mode 1, and any mode not listed here, returns without searching.
        boolean ucSearch = mode == 5 || mode == 0 || mode == 4 || mode == 3 || mode == 2;
        if (!ucSearch)
        {
            return;
        }
        // While searching is set, further calls are ignored until it is cleared, as onTimeOut and
        // the early returns below do.
        if (!searching)
        {
            searching = true;
            keyword = text;
            if (TextUtils.isEmpty(keyword))
            {
                ToastHelper.showToast(getActivity(), ComponentResourceIds.str_contact_alert_008_001);
                searching = false;
                return;
            }
            if (!NetworkUtil.checkNetwork(getActivity()))
            {
                searching = false;
                return;
            }
            searchStatus = 1;
            searchResults = null;
            // Outside mode 5 the view switches to enterprise results. Mode 5 already shows them
            // from initViews, and instead it first notifies ListenerManager's listeners.
            if (5 != mode)
            {
                showWaitDialog();
                searchService.startTimeOut(48000, 101);
                showEnterpriseResults();
                scheduleTimeout();
            }
            else
            {
                ListenerManager.getInstance().notifyListener();
                showWaitDialog();
                // 启动定时器 48秒超时
                searchService.startTimeOut(48000, 101);
                scheduleTimeout();
            }
        }
    }
    
}
