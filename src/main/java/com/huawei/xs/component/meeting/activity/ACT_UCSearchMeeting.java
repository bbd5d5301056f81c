/*
 * Search screen over meeting history. initData attaches an FRA_UCHistoryMeetingListSearch fragment
 * to the results area, registers a refresh listener on the ListenerManager singleton and a result
 * listener on NativeContactManager, and onDestroy removes both. The screen switches between the
 * results content and a mask layer, starting on the content with focus in the search field. The
 * cancel button is the only view given this activity as its click listener, and a click hides the
 * keyboard and closes the screen.
 */
package com.huawei.xs.component.meeting.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.activity.FRA_UCSeachBase;
import com.huawei.xs.component.base.itf.call.CallListener;
import com.huawei.xs.component.base.itf.call.NativeContactManager;
import com.huawei.xs.component.base.service.ListenerManager;
import com.huawei.xs.component.base.service.RefreshListener;
import com.huawei.xs.component.base.widget.TextChangeListener;
import com.huawei.xs.component.base.widget.XSPSearchBar;

public class ACT_UCSearchMeeting extends ACT_Base implements View.OnClickListener
{
    
    private String tag = getClass().getSimpleName();
    
    FRA_UCSeachBase searchFragment;
    
    View contentView;
    
    XSPSearchBar searchBar;
    
    TextView cancelButton;
    
    View maskLayer;
    
    InputMethodManager inputMethodManager;
    
    NativeContactManager eventManager;
    
    CallListener resultListener = new SearchEmptyListener(this);
    
    TextChangeListener searchTextWatcher = new SearchTextListener(this);
    
    ListenerManager searchService;
    
    RefreshListener serviceListener = new SearchRefreshListener(this);
    
    /**
     * Inverse of showContent: hides the results and shows the mask layer.
     */
    static void showMaskLayer(ACT_UCSearchMeeting meeting)
    {
        meeting.contentView.setVisibility(View.GONE);
        meeting.maskLayer.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.main_activity_004_search);
        contentView = findViewById(ResourceIds.content_view);
        searchBar = (XSPSearchBar)findViewById(ResourceIds.view_searchbar);
        cancelButton = (TextView)findViewById(ResourceIds.tv_cancel_button);
        maskLayer = findViewById(ResourceIds.view_mask_layer);
        showContent();
        searchBar.getSearchEdit().requestFocus();
    }
    
    /** The search has its results: the results show. */
    static void onSearchChanged(ACT_UCSearchMeeting meeting)
    {
        meeting.showContent();
    }
    
    /**
     * Shows the results and hides the mask layer; used at start and by onSearchChanged.
     */
    final void showContent()
    {
        contentView.setVisibility(View.VISIBLE);
        maskLayer.setVisibility(View.GONE);
    }
    
    @Override
    protected final void initListeners()
    {
        searchBar.setTextListener(searchTextWatcher);
        cancelButton.setOnClickListener(this);
        searchBar.getSearchEdit().setOnEditorActionListener(new SearchEditorActionListener(this));
        contentView.setOnClickListener(new SearchCloseClickListener(this));
    }
    
    @Override
    protected final void initData()
    {
        // 加载展示对应视图的Fragment
        getIntent();
        LogHelper.logDebug(tag, "initSearchFragment FRA_UCHistoryMeetingListSearch");
        searchFragment = new FRA_UCHistoryMeetingListSearch();
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.fl_search_results, searchFragment,
                        "FRA_UCHistoryMeetingListSearch").commitAllowingStateLoss();
        // 初始化相关资源
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        searchService = ListenerManager.getInstance();
        // setListener installs serviceListener on the singleton; onDestroy calls clearListener on
        // it.
        searchService.setListener(serviceListener);
        
        // 注册联系人页面对外提供的搜索回调接口
        eventManager = NativeContactManager.getInstance();
        // The listener is added through the static addListener and removed with the static
        // removeListener in onDestroy.
        NativeContactManager.addListener(resultListener);
    }
    
    @Override
    protected void onDestroy()
    {
        // Removes the two listeners registered in initData before super.onDestroy.
        searchService.clearListener();
        NativeContactManager.removeListener(resultListener);
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v)
    {
        hideKeyboard();
        finish();
    }
    
    final void hideKeyboard()
    {
        // hideSoftInputFromWindow is called only while the input method is active, using the
        // search field's window token and no flags (0).
        if (inputMethodManager.isActive())
        {
            inputMethodManager.hideSoftInputFromWindow(searchBar.getSearchEdit().getWindowToken(), 0);
        }
    }
    
}
