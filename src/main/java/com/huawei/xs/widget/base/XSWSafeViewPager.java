/*
 * Both touch entry points of the pager run the ViewPager code inside a try/catch. Any exception it
 * throws is logged with its message and replaced by a fixed return value, so it never reaches the
 * view hierarchy.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.rcs.log.LogHelper;

/**
 * ViewPager that logs and absorbs exceptions thrown during touch handling, as XSWSafeListView does
 * for lists.
 */
public class XSWSafeViewPager extends ViewPager
{
	public XSWSafeViewPager(Context context)
	{
		super(context);
	}

	public XSWSafeViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		try
		{
			return super.onTouchEvent(ev);
		}
		catch (Exception ex)
		{
			LogHelper.logError("XSWSafeViewPager onTouchEvent error", ex.getMessage());
			// Reports the event as consumed after a failure, so parents are not handed the broken
			// gesture.
			return true;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		try
		{
			return super.onInterceptTouchEvent(ev);
		}
		catch (Exception ex)
		{
			LogHelper.logError("XSWSafeViewPager onInterceptTouchEvent error", ex.getMessage());
			// After a failure the pager does not intercept, leaving the event to its children.
			return false;
		}
	}
}
