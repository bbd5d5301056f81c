package com.huawei.xs.widget.call;

import android.view.MotionEvent;
import android.view.View;

/**
 * Backspace key touch: lifting the finger drops the deletes a long press still has pending. The
 * event is never consumed, so click and long click still run.
 */
final class BackspaceTouchListener implements View.OnTouchListener {

    final XSWDialKeyboard keyboard;

    BackspaceTouchListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            XSWDialKeyboard.removeDeleteCallbacks(keyboard);
        }
        return false;
    }
}
