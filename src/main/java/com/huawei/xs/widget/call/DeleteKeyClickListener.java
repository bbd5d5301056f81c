/*
 * Click handler for the dial pad's delete key: it plays a key tone, then removes the last input
 * character through XSWDialKeyboard.deleteLastChar.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.xs.widget.base.util.DtmfToneUtil;

/**
 * 退格键的点击事件监听
 */
final class DeleteKeyClickListener implements View.OnClickListener {
    /**
     * 对应拨号盘控件
     */
    final XSWDialKeyboard keyboard;

    /**
     * 构造函数
     * 
     * @param keyboard 对应拨号盘控件
     */
    DeleteKeyClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        // 播放按键音
        DtmfToneUtil.playTone(15);
        // The tone has already played by this point, whatever the input holds, even when nothing
        // is left to delete.
        XSWDialKeyboard.deleteLastChar(keyboard);
    }
}
