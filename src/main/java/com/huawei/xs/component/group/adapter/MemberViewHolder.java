/*
 * Holds the six child views of one member row so getView can rebind a recycled row without
 * searching for them; the byte constructor only forwards to the private one.
 */
package com.huawei.xs.component.group.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MemberViewHolder {
	
	final MemberListAdapter adapter;

	public TextView name;

    public TextView mode;

    public ImageView onlineIcon;

    public ImageView kingIcon;

    public ImageView portrait;

    public TextView state;

    private MemberViewHolder(MemberListAdapter adapter)
    {
    	this.adapter = adapter;
    }

    MemberViewHolder(MemberListAdapter adapter, byte b)
    {
        this(adapter);
    }
}
