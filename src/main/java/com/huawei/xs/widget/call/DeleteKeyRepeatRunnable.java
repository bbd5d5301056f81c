/*
 * Runnable that removes one trailing character of the given keyboard's input each time a handler
 * runs it.
 */
package com.huawei.xs.widget.call;

/**
 * 长按repeat运行的线程
 */
final class DeleteKeyRepeatRunnable implements Runnable {

    /**
     * 对应的拨号盘
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param dialKeyboard XSWDialKeyboard
     */
    DeleteKeyRepeatRunnable(XSWDialKeyboard dialKeyboard) {
        keyboard = dialKeyboard;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        XSWDialKeyboard.deleteLastChar(keyboard);

    }

}
