/*
 * Long-press handler that appends "+" to the dial pad input, without playing a key tone.
 */
package com.huawei.xs.widget.call;

import android.view.View;

/**
 * 输入+号的长按事件监听
 */
final class PlusKeyLongClickListener implements View.OnLongClickListener {
    /**
     * 对应拨号盘控件
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param keyboard 对应拨号盘控件
     */
    PlusKeyLongClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
     */
    @Override
    public final boolean onLongClick(View v) {
        XSWDialKeyboard.appendInput(keyboard, "+");
        // Returning true consumes the long press, so the key's ordinary click handler does not
        // also fire on release.
        return true;
    }
}
