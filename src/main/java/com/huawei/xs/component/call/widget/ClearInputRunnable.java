/*
 * Empties the keyboard's whole input through clearInput; the long-press handler posts it as its
 * last step.
 */
package com.huawei.xs.component.call.widget;

final class ClearInputRunnable implements Runnable {
    final XSWDialKeyboard keyboard;

    ClearInputRunnable(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void run() {
        keyboard.clearInput();
    }
}
