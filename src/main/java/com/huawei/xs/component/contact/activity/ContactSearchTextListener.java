package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.widget.TextChangeListener;

/**
 * Passes search-box edits to the search activity and keeps a reference to it for as long as the
 * listener lives.
 */
final class ContactSearchTextListener implements TextChangeListener
{
    final ACT_UCSearchContact searchActivity;
    
    ContactSearchTextListener(ACT_UCSearchContact act)
    {
        searchActivity = act;
    }
    
    @Override
    public final void onTextChanged(String text)
    {
        // search type 5 ignores text changes
        if (5 == searchActivity.searchType)
        {
            return;
        }
        // An empty query shows the search results; any other text shows the mask layer first. In
        // both cases the fragment still receives the query.
        if (TextUtils.isEmpty(text))
        {
            searchActivity.showSearchResults();
        }
        else
        {
            searchActivity.showMaskLayer();
        }
        // If the fragment does not exist yet, the query is dropped, not queued.
        if (searchActivity.searchFragment != null)
        {
            searchActivity.searchFragment.search(text);
        }
    }
}
