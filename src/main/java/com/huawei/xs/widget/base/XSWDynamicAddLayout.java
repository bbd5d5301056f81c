/*
 * Wraps a RelativeLayout around a layout resource inflated into a caller-supplied parent.
 * Afterwards, the visibility getter and setter and the shown check act on the view that the
 * inflate call returned rather than on this layout.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class XSWDynamicAddLayout extends RelativeLayout
{
	public XSWDynamicAddLayout(Context context)
	{
		super(context);
	}
	
	public XSWDynamicAddLayout(Context context, int layoutID, ViewGroup parent)
	{
		this(context);
		
		// With attachToRoot true and a non-null parent, inflate adds the new views to parent and
		// returns parent itself, so inflatedView then refers to parent and the overrides below act
		// on it.
		inflatedView = LayoutInflater.from(context).inflate(layoutID, parent, true);
	}
	
	public final View getInflatedView()
	{
		return inflatedView;
	}
	
	@Override
	public void setVisibility(int visibility)
	{
		if (null == inflatedView)
		{
			super.setVisibility(visibility);
		}
		else
		{
			inflatedView.setVisibility(visibility);
		}
	}
	
	/**
	 * Reports the delegate's visibility while one exists, so debugging tools show the same value
	 * that setVisibility changed.
	 */
	@ViewDebug.ExportedProperty(mapping =
	{
	        @ViewDebug.IntToString(from = 0, to = "VISIBLE"), @ViewDebug.IntToString(from = 4, to = "INVISIBLE"), @ViewDebug.IntToString(from = 8, to = "GONE")
	})
	@Override
	public int getVisibility()
	{
		return null == inflatedView ? super.getVisibility() : inflatedView.getVisibility();
	}
	
	@Override
	public boolean isShown()
	{
		return null == inflatedView ? super.isShown() : inflatedView.isShown();
	}
	
	/**
	 * Stays null after the context-only constructor, which makes each override defer to
	 * RelativeLayout.
	 */
	protected View inflatedView;
}
