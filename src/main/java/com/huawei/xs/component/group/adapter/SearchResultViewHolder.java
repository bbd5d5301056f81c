/*
 * Holds the child views of one search-result row. GroupDetailClickListener and
 * GroupDetailRelayListener keep this holder and later read or click its joinButton, noPermitLabel
 * and detail views, so those fields must match the row currently shown.
 */
package com.huawei.xs.component.group.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SearchResultViewHolder
{
	final SearchResultAdapter adapter;
    public TextView name;

    public TextView id;

    public TextView admin;

    public LinearLayout detail;

    public ImageView joinButton;

    public TextView joinedLabel;

    public TextView noPermitLabel;

    ImageButton icon;

    private SearchResultViewHolder(SearchResultAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    SearchResultViewHolder(SearchResultAdapter adapter, byte b)
    {
        this(adapter);
    }
}
