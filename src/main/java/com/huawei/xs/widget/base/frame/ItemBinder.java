package com.huawei.xs.widget.base.frame;

import android.content.Context;

/**
 * ItemBinder
 * Used to bind bean to view holder
 */
public interface ItemBinder {
	
	/**
	 * Bind bean to holder
	 * @param context	- Context
	 * @param position	- Position of item in list
	 * @param bean		- Data bean
	 * @param holder	- View holder
	 * @param adapter	- List adapter
	 */
	void bind(Context context, int position, ListItem bean, ViewHolder holder, MultiTypeAdapter adapter);
}
