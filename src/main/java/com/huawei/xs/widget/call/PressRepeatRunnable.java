/*
 * Runnable that clears the whole dial pad input through keyboard.clearInput each time a handler
 * runs it.
 */
package com.huawei.xs.widget.call;

/**
 * 长按repeat运行的线程
 */
final class PressRepeatRunnable implements Runnable {

    /**
     * 对应的拨号盘
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param dialKeyboard XSWDialKeyboard
     */
    PressRepeatRunnable(XSWDialKeyboard dialKeyboard) {
        this.keyboard = dialKeyboard;
    }

    @Override
    public final void run() {
        keyboard.clearInput();
    }

}
