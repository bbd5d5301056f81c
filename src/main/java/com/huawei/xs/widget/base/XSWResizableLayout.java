/*
 * Infers soft-keyboard state from changes to this layout's bottom edge and reports it to a
 * MessageEntry listener. onLayout keeps the largest bottom seen as the full height. A drop of more
 * than 60 px reports the keyboard as shown, and a return to that height reports it as hidden. Each
 * changed layout also posts mLayoutRequester to the handler, and cancelPendingLayout removes any
 * such pending post.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.service.MessageEntry;
import com.huawei.xs.widget.base.util.ExceptionFormatter;

public class XSWResizableLayout extends RelativeLayout
{
	public XSWResizableLayout(Context context)
	{
		super(context);
	}
	
	public XSWResizableLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public XSWResizableLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void setOnKeyboardStateChangedListener(final MessageEntry service)
	{
		mStateChangedService = service;
	}
	
	public final void cancelPendingLayout()
	{
		mHandler.removeCallbacks(mLayoutRequester);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		try
		{
			super.onLayout(changed, l, t, r, b);
			if (changed)
			{
				// -1: initial layout, -3: keyboard shown, -2: keyboard hidden
				if (false == mSawLayout)
				{
					mSawLayout = true;
					mBottom = b;
					notifyKeyboardState(-1);
				}
				else
				{
					// Keeping the maximum means a shrink never lowers the reference: first bottom
					// 1800, keyboard at 1000, gives 800 > 60, so shown is reported; returning to
					// 1800 reports hidden.
					mBottom = mBottom < b ? b : mBottom;
				}
				
				// This fires on every changed layout while the drop stays above 60 px, so the
				// listener can get repeated shown reports.
				if (mSawLayout && mBottom - b > 60)
				{
					mKeyboardOpen = true;
					notifyKeyboardState(-3);
				}
				
				if (mSawLayout && mKeyboardOpen && mBottom == b)
				{
					mKeyboardOpen = false;
					notifyKeyboardState(-2);
				}
				
				mHandler.post(mLayoutRequester);
			}
		}
		catch (Exception ex)
		{
			// Exceptions from super.onLayout or the listener are logged here and do not propagate,
			// which also skips the post for that pass.
			LogHelper.logDebug("XSWResizableLayout", "onLayout get Exception: " + ExceptionFormatter.format(ex));
		}
	}
	
	private void notifyKeyboardState(int state)
	{
		if (null != mStateChangedService)
		{
			mStateChangedService.onKeyboardStateChanged(state);
		}
	}
	
	private MessageEntry mStateChangedService;
	private boolean mSawLayout = false;
	private boolean mKeyboardOpen = false;
	private int mBottom;
	/**
	 * new Handler() binds to the Looper of the thread that constructs the view, so the posted
	 * runnable runs on that thread.
	 */
	private Handler mHandler = new Handler();
	private Runnable mLayoutRequester = new LayoutRequester(this);
}
