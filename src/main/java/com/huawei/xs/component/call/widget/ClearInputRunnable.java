package com.huawei.xs.component.call.widget;

final class ClearInputRunnable implements Runnable {
    final XSWDialKeyboard keyboard;

    ClearInputRunnable(XSWDialKeyboard accessor0) {
        keyboard = accessor0;
    }

    /**
     * Posted last during a long press to empty whatever remains after the repeated single
     * deletions.
     */
    public final void run() {
        keyboard.clearInput();
    }
}
