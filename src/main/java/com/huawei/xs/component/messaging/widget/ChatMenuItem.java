/*
 * Mutable holder for one menu entry: an icon resource id, a label resource id and the click
 * listener to run.
 */
package com.huawei.xs.component.messaging.widget;

public final class ChatMenuItem
{

	public ChatMenuItem(int icon, int label, android.view.View.OnClickListener listener)
	{
		iconResId = icon;
		labelResId = label;
		clickListener = listener;
	}

	public int iconResId;
	public int labelResId;
	public android.view.View.OnClickListener clickListener;
}
