/*
 * Follows the floating debug button through DebugFloatWindow's static fields. After show the
 * button is made visible, a move event drags its window, a click opens the menu popup, and the
 * menu's last entry hides both the button and its layout. The test reads floatButton, floatLayout,
 * menuPopup and menuLayout directly, so it needs show and the click to have set them.
 */
package com.huawei.debug;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.sci.SciSys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The floating debug button: shown, dragged, its menu opened and hidden again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugFloatWindowTest {

	@Test
	public void floatingButtonDragsOpensMenuAndHides() {
		Application app = RuntimeEnvironment.getApplication();
		SciSys.init(app, "debug-test", null, 0);
		DebugFloatWindow.show(app, true, null);
		assertNotNull(DebugFloatWindow.floatButton);
		DebugFloatWindow.setFloatVisible(true);
		assertEquals(View.VISIBLE, DebugFloatWindow.floatButton.getVisibility());

		long now = SystemClock.uptimeMillis();
		// A bare ACTION_MOVE at x=300 must centre the window on the touch point: params.x becomes
		// 300 minus half the measured width. For example, 300 - 40 = 260 for an 80-pixel button.
		DebugFloatWindow.floatButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300f, 500f, 0));
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) DebugFloatWindow.floatLayout.getLayoutParams();
		assertEquals(300 - DebugFloatWindow.floatButton.getMeasuredWidth() / 2, params.x);

		DebugFloatWindow.floatButton.performClick();
		assertTrue(DebugFloatWindow.menuPopup.isShowing());
		// The Hide entry is expected as the menu layout's last child. The looper is idled after
		// its click so any posted work runs before the visibility checks.
		TextView hide = (TextView) DebugFloatWindow.menuLayout.getChildAt(DebugFloatWindow.menuLayout.getChildCount() - 1);
		assertEquals("  Hide", hide.getText().toString());
		hide.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.INVISIBLE, DebugFloatWindow.floatButton.getVisibility());
		assertEquals(View.INVISIBLE, DebugFloatWindow.floatLayout.getVisibility());
	}
}
