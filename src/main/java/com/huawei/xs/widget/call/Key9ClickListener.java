/*
 * Click handler for the 9 key: it plays a key tone, then appends "9" to the keyboard input through
 * XSWDialKeyboard.appendInput.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.util.DtmfToneUtil;

/**
 * 字符9的点击事件监听
 */
final class Key9ClickListener implements View.OnClickListener {
    /**
     * 对应拨号盘控件
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param keyboard 对应拨号盘控件
     */
    Key9ClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // 播放按键音
        DtmfToneUtil.playTone(9);
        // The tone is played before the digit is added, so it sounds whatever appendInput then
        // does with the input.
        XSWDialKeyboard.appendInput(keyboard, "9");
    }
}
