package com.huawei.xs.widget.base.frame;

import android.content.Context;

/**
 * ViewHolderFactory
 * Used to create view holder by specified item type
 */
public interface ViewHolderFactory {

	/**
	 * Create a view holder by specified item type
	 * @param context
	 * @param type
	 * @return
	 */
	ViewHolder createHolder(Context context, String type);
}
