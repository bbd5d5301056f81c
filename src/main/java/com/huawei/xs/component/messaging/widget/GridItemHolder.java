/*
 * View holder stored in a grid cell's tag, so getView can rebind a recycled cell without repeating
 * findViewById; it also holds the owning grid.
 */
package com.huawei.xs.component.messaging.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

final class GridItemHolder
{

	private GridItemHolder(XSWGridViewNoScroll grid)
	{
		this.grid = grid;
	}

	GridItemHolder(XSWGridViewNoScroll group, byte b)
	{
		this(group);
	}

	public XSWPortraitViewSmall avatar;
	public TextView nameText;
	public ImageView statusIcon;
	public ImageView deleteIcon;
	final XSWGridViewNoScroll grid;
}
