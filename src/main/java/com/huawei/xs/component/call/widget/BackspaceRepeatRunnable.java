package com.huawei.xs.component.call.widget;

import android.text.TextUtils;

/**
 * Removes one trailing character from the keyboard's input buffer on each run. The long-press
 * handler posts it on the keyboard's handler to repeat the backspace.
 */
final class BackspaceRepeatRunnable implements Runnable {
    final XSWDialKeyboard keyboard;

    BackspaceRepeatRunnable(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void run() {
        // A delayed run may find the buffer already emptied, so null and empty are both skipped.
        if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
            final int length = keyboard.inputBuffer.length();
            keyboard.inputBuffer.delete(length - 1, length);
            keyboard.refreshDisplay();
        }
    }
}
