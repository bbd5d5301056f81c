/*
 * Runs a search page with a search bar, a cancel button, a mask layer and a results area filled by
 * a search fragment chosen from the intent's search type. showMaskLayer and showSearchResults
 * switch between the mask and the content so that one is visible at a time. initData sets a
 * listener on the shared ListenerManager and adds one to NativeContactManager, and onDestroy
 * clears both. Tapping cancel hides the soft keyboard and closes the page.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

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

public class ACT_UCSearchContact extends ACT_Base implements View.OnClickListener {
    FRA_UCSeachBase searchFragment;

    XSPSearchBar searchBar;

    TextView cancelButton;

    View maskView;

    View contentView;

    InputMethodManager inputMethodManager;

    /**
     * From the intent, 0 when absent; values 0 to 5 each pick a fragment, others pick none.
     */
    int searchType;

    ListenerManager searchService;

    /**
     * Holds the class's simple name; initData declares a local tag of its own that hides this
     * field.
     */
    private String tag = this.getClass().getSimpleName();

    NativeContactManager searchResultsHelper;

    
    CallListener searchListener = new SearchContactCallback(this);

    TextChangeListener textListener = new ContactSearchTextListener(this);

    RefreshListener serviceListener = new ContactSearchRefreshCallback(this);

    /**
     * Hides the results and shows the mask; showSearchResults does the reverse.
     */
    final void showMaskLayer() {
        contentView.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected final void initViews() {
        setContentView(LayoutResources.main_activity_004_search);

        contentView = findViewById(ResourceIds.content_view);

        searchBar = (XSPSearchBar) findViewById(ResourceIds.view_searchbar);
        cancelButton = (TextView) findViewById(ResourceIds.tv_cancel_button);
        maskView = findViewById(ResourceIds.view_mask_layer);

        // The page opens with the results visible and focus in the search field.
        showSearchResults();
        searchBar.getSearchEdit().requestFocus();
    }

    final void showSearchResults() {
        contentView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
    }

    @Override
    protected final void initListeners() {
        searchBar.setTextListener(textListener);
        cancelButton.setOnClickListener(this);
        searchBar.getSearchEdit().setOnEditorActionListener(new SearchContactEditorListener(this));
    }

    @Override
    protected final void initData() {
        // 返回选择的类型， 进入不同 搜索 结果
        searchType = getIntent().getIntExtra("uc_search_intent_param_search_type", 0);

        // Every handled type uses the same fragment tag and only the constructor arguments change,
        // the second always equal to the type; for example type 3 builds FRA_ContactsSearch(11,
        // 3).
        String tag = null;
        switch (searchType) {
        case 0:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(7, 0);
            break;
        case 1:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(9, 1);
            break;
        case 2:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(9, 2);
            break;
        case 3:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(11, 3);
            break;
        case 4:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(14, 4);
            break;
        case 5:
            tag = "FRA_ContactsSearch";
            searchFragment = new FRA_ContactsSearch(13, 5);
            break;
        // An unknown type leaves searchFragment null, so no transaction runs and the results area
        // stays empty.
        default:
            break;
        }

        if (searchFragment != null) {
            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // was saved, at the risk of the change not surviving a state restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.fl_search_results, searchFragment, tag)
                    .commitAllowingStateLoss();
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        searchService = ListenerManager.getInstance();
        // Set on the shared instance, which onDestroy clears through the same reference.
        searchService.setListener(serviceListener);

        searchResultsHelper = NativeContactManager.getInstance();
        // A static registration; the matching removeListener in onDestroy stops the manager
        // keeping this activity's callback.
        NativeContactManager.addListener(searchListener);
    }

    @Override
    protected void onDestroy() {
        searchService.clearListener();
        NativeContactManager.removeListener(searchListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button uses this listener; the keyboard is hidden only while the input
        // method is active, and the page finishes either way.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchBar.getSearchEdit().getWindowToken(), 0);
        }
        finish();
    }

}
