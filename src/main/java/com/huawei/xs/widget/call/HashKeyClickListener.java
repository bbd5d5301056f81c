/*
 * Click handler for the # key: it plays a key tone, then appends "#" to the keyboard input through
 * XSWDialKeyboard.appendInput.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.util.DtmfToneUtil;

/**
 * 字符#的点击事件监听
 */
final class HashKeyClickListener implements View.OnClickListener {
    /**
     * 对应的拨号盘
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param dialKeyboard 对应的拨号盘
     */
    HashKeyClickListener(XSWDialKeyboard dialKeyboard) {
        keyboard = dialKeyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // 播放按键音
        DtmfToneUtil.playTone(11);
        // The keyboard is passed explicitly because appendInput is a static method of
        // XSWDialKeyboard.
        XSWDialKeyboard.appendInput(keyboard, "#");
    }
}
