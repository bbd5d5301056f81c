/*
 * Handles long presses on the 0 key: sends "+" as DTMF on the current call if one exists, and
 * passes "+" to setKeyboardInputText.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;

final class PlusLongClickListener implements View.OnLongClickListener {
    final XSWDialKeyboard keyboard;

    PlusLongClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final boolean onLongClick(View v) {
        if (keyboard.callSession == null) {
            keyboard.callSession = CallApi.getCurrentCall();
        }
        if (keyboard.callSession != null) {
            keyboard.callSession.sendDtmf("+");
        }
        keyboard.setKeyboardInputText("+");
        // Returning true consumes the long press, so the 0 key's click handler does not also fire.
        return true;
    }
}
