/*
 * Wraps ListView touch handling and child drawing so that exceptions thrown inside them are logged
 * and do not propagate to the caller.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.huawei.rcs.log.LogHelper;

public class XSWSafeListView extends ListView
{
	public XSWSafeListView(Context context)
	{
		super(context);
	}
	
	public XSWSafeListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public XSWSafeListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// If super throws, the default true is returned, so the failed event still counts as
		// consumed.
		boolean noException = true;
		
		try
		{
			noException = super.onTouchEvent(ev);
		}
		catch (NullPointerException ex)
		{
			// The NullPointerException branch differs from the general one only in its log text.
			LogHelper.logError("XSWSafeListView onTouchEvent null pointer error", ex.getMessage());
		}
		catch (Exception ex)
		{
			LogHelper.logError("XSWSafeListView onTouchEvent error", ex.getMessage());
		}
		
		return noException;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		try
		{
			// An exception mid-draw leaves the rest of that frame's children undrawn, and the next
			// draw starts over.
			super.dispatchDraw(canvas);
		}
		catch (Exception ex)
		{
			LogHelper.logError("XSWSafeListView dispatchDraw error", ex.getMessage());
		}
	}
}
