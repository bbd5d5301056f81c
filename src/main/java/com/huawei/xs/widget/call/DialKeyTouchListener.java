/*
 * Touch listener that acts when a finger lifts off a key. It removes the keyboard's pending
 * delete-repeat and delete-long-press runnables from its handler, so no queued deletion runs after
 * release.
 */
package com.huawei.xs.widget.call;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拨号键盘的触摸事件监听
 */
final class DialKeyTouchListener implements View.OnTouchListener {

    /**
     * 侦听的拨号盘
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造方法
     * 
     * @param theKeyboard theKeyboard
     */
    DialKeyTouchListener(XSWDialKeyboard theKeyboard) {
        this.keyboard = theKeyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        // 触屏并抬起
        case MotionEvent.ACTION_UP:
            // 移除后续可能的长按输入
            keyboard.handler.removeCallbacks(keyboard.deleteRepeatRunnable);
            keyboard.handler.removeCallbacks(keyboard.deleteLongPressRunnable);
            break;

        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the key's click and long-click listeners
        // still receive it.
        return false;
    }

}
