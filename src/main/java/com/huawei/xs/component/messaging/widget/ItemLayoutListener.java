package com.huawei.xs.component.messaging.widget;

import android.view.ViewTreeObserver;

/**
 * Takes the cell size from the first laid-out avatar, for the hit rects of getItemRect, then
 * stops listening.
 */
final class ItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final GridAdapter adapter;
	final GridItemHolder holder;

	ItemLayoutListener(GridAdapter adapter, GridItemHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onGlobalLayout()
	{
		int width = holder.avatar.getWidth();
		if (width > 0)
		{
			adapter.itemWidth = width;
			adapter.itemHeight = holder.avatar.getHeight();
			holder.avatar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
