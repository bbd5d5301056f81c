/*
 * Click handler for the 6 key: it plays a key tone, then appends "6" to the keyboard input through
 * XSWDialKeyboard.appendInput.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.util.DtmfToneUtil;

/**
 * 字符6的点击事件监听
 */
final class Key6ClickListener implements View.OnClickListener {
    /**
     * 对应拨号盘控件
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param keyboard 对应拨号盘控件
     */
    Key6ClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // 播放按键音
        DtmfToneUtil.playTone(6);
        // The keyboard is passed explicitly because appendInput is a static method of
        // XSWDialKeyboard.
        XSWDialKeyboard.appendInput(keyboard, "6");
    }
}
