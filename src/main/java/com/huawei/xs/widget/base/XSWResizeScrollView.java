/*
 * Reports soft-keyboard state to a MessageEntry listener by comparing each new height with the
 * previous height, rather than with a stored maximum. The first size change is always reported as
 * the initial layout. After that, only a shrink of more than 60 px or a non-shrinking change while
 * open produces a report.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.huawei.xs.widget.base.service.MessageEntry;

/**
 * ScrollView that notifies a listener when the keyboard is shown or hidden.
 */
public class XSWResizeScrollView extends ScrollView
{
    public XSWResizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setOnKeyboardStateChangedListener(final MessageEntry service) {
		mStateChangedService = service;
	}
    
	@Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
		// -1: initial layout, -3: keyboard shown, -2: keyboard hidden
		if (false == mSawLayout) {
			mSawLayout = true;
			notifyKeyboardState(-1);
		} else {
			// Example: 1800 to 1000 reports shown; 1000 to 1800 then reports hidden. A 40 px
			// shrink is ignored, and growth while not open reports nothing.
			if (oldh - h > 60) {
				mKeyboardOpen = true;
				notifyKeyboardState(-3);
			} else if (mKeyboardOpen && oldh <= h) {
				mKeyboardOpen = false;
				notifyKeyboardState(-2);
			}
		}
    }
    
    /**
     * With no listener set, state changes are still tracked but not reported.
     */
    private void notifyKeyboardState(int state) {
		if (null != mStateChangedService) {
			mStateChangedService.onKeyboardStateChanged(state);
		}
    }
    
    private MessageEntry mStateChangedService;
	private boolean mSawLayout = false;
	private boolean mKeyboardOpen = false;
}
