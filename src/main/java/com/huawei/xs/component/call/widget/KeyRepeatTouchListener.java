/*
 * Touch listener that the long-press handler installs on the backspace button. When the finger
 * lifts, it removes any pending backspace and clear runnables from the keyboard's handler.
 */
package com.huawei.xs.component.call.widget;

import android.view.MotionEvent;
import android.view.View;

final class KeyRepeatTouchListener implements View.OnTouchListener {
    final XSWDialKeyboard keyboard;

    KeyRepeatTouchListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            keyboard.handler.removeCallbacks(keyboard.backspaceRunnable);
            keyboard.handler.removeCallbacks(keyboard.clearRunnable);
            break;
        default:
            break;
        }
        // Returns false so the button still gets the event and its click and long-click handling
        // go on as usual.
        return false;
    }
}
