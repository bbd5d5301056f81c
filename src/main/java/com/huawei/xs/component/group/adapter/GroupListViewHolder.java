/*
 * Holds the child views of one local-group row so a recycled row can be refilled without new
 * lookups; the byte constructor only forwards to the private one.
 */
package com.huawei.xs.component.group.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class GroupListViewHolder {
	
	final GroupListAdapter adapter;
	
	public TextView name;
    public TextView content;
    public ImageButton icon;
    public ImageView kingIcon;

    private GroupListViewHolder(GroupListAdapter adapter)
    {
    	this.adapter = adapter;
    }

    GroupListViewHolder(GroupListAdapter adapter, byte b)
    {
        this(adapter);
    }
}
