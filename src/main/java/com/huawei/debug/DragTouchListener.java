/*
 * Drags the floating window. For every touch on the button it recomputes the window's layout
 * params and pushes them to the WindowManager.
 */
package com.huawei.debug;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DragTouchListener
    implements android.view.View.OnTouchListener
{
    private final WindowManager.LayoutParams params;
    private final WindowManager windowManager;

    DragTouchListener(WindowManager.LayoutParams layoutparams, WindowManager windowmanager)
    {
        params = layoutparams;
        windowManager = windowmanager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // Centers the button on the finger: a raw x of 300 with a measured width of 120 gives x =
        // 240. The y value is raised a further 25 px.
        params.x = (int)motionevent.getRawX() - DebugFloatWindow.floatButton.getMeasuredWidth() / 2;
        params.y = (int)motionevent.getRawY() - DebugFloatWindow.floatButton.getMeasuredHeight() / 2 - 25;
        windowManager.updateViewLayout(DebugFloatWindow.floatLayout, params);
        return false;
    }
}
