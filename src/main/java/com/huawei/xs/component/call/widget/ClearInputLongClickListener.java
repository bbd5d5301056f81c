/*
 * Handles long presses on the backspace button. It deletes the last character at once and,
 * depending on the buffer length, schedules up to two more single-character deletes and a full
 * clear on the keyboard's handler. It also installs a touch listener on the backspace button so
 * lifting the finger cancels whatever is still pending. The long press is consumed whenever the
 * buffer is non-empty.
 */
package com.huawei.xs.component.call.widget;

import android.text.TextUtils;
import android.view.View;

final class ClearInputLongClickListener implements View.OnLongClickListener {
    final XSWDialKeyboard keyboard;

    ClearInputLongClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final boolean onLongClick(View v) {
        boolean result = false;
        // With no buffer yet, returns false so the long press is not consumed.
        if (keyboard.inputBuffer != null) {
            // A new touch listener is installed on each long press, replacing the earlier one; its
            // ACTION_UP removes the runnables posted below.
            keyboard.backspaceButton
                    .setOnTouchListener(new KeyRepeatTouchListener(keyboard));

            final int inputLen = keyboard.inputBuffer.length();
            // The length decides how many further deletes are worth scheduling. For example,
            // length 3 deletes one character now and posts backspaces at 50 and 100 ms, which
            // leaves the buffer empty.
            switch (inputLen) {
            case 0:
                // An empty buffer returns before result is set, so the long press is not consumed.
                return result;
            case 1:
                if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
                    final int length = keyboard.inputBuffer.length();
                    keyboard.inputBuffer.delete(length - 1, length);
                    keyboard.refreshDisplay();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
                    final int length = keyboard.inputBuffer.length();
                    keyboard.inputBuffer.delete(length - 1, length);
                    keyboard.refreshDisplay();
                }
                keyboard.handler
                        .postDelayed(keyboard.backspaceRunnable, 50);
                break;
            case 3:
                if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
                    final int length = keyboard.inputBuffer.length();
                    keyboard.inputBuffer.delete(length - 1, length);
                    keyboard.refreshDisplay();
                }
                keyboard.handler
                        .postDelayed(keyboard.backspaceRunnable, 50);
                keyboard.handler
                        .postDelayed(keyboard.backspaceRunnable, 100);
                break;
            // With four or more characters, one is deleted now, two more at 50 and 100 ms, and
            // clearRunnable at 150 ms wipes the rest. For example, "12345" becomes "1234", "123",
            // "12", then empty.
            default:
                if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
                    final int length = keyboard.inputBuffer.length();
                    keyboard.inputBuffer.delete(length - 1, length);
                    keyboard.refreshDisplay();
                }
                keyboard.handler
                        .postDelayed(keyboard.backspaceRunnable, 50);
                keyboard.handler
                        .postDelayed(keyboard.backspaceRunnable, 100);
                keyboard.handler
                        .postDelayed(keyboard.clearRunnable, 150);
                break;
            }
            result = true;
        }
        return result;
    }
}
