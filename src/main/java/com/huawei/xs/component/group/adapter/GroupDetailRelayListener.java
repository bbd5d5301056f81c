/*
 * Makes a tap on the group icon behave exactly like a tap on the detail area, by simulating a
 * click on that view.
 */
package com.huawei.xs.component.group.adapter;

import android.view.View;

final class GroupDetailRelayListener implements View.OnClickListener
{

	final SearchResultAdapter adapter;
	final SearchResultViewHolder holder;
	
    GroupDetailRelayListener(SearchResultAdapter adapter, SearchResultViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v)
    {
        holder.detail.performClick();
    }
}
