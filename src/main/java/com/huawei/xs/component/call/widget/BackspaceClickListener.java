/*
 * Handles taps on the keyboard's backspace button. It plays a tone, removes the last character of
 * the keyboard's shared input buffer, and redraws the display.
 */
package com.huawei.xs.component.call.widget;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class BackspaceClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;

    BackspaceClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onClick(View v) {
        DtmfToneUtil.playTone(15);
        // Skips a null buffer (no key pressed yet) and an empty one; on an empty buffer delete(-1,
        // 0) would throw.
        if (!TextUtils.isEmpty(keyboard.inputBuffer)) {
            final int length = keyboard.inputBuffer.length();
            keyboard.inputBuffer.delete(length - 1, length);
            keyboard.refreshDisplay();
        }
    }
}
