/*
 * Handles taps on the keyboard's 4 key: plays tone 4, sends DTMF "4" on the keyboard's call
 * session, then appends "4" to the keyboard's input.
 */
package com.huawei.xs.widget.call;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class DialKey4ClickListener implements android.view.View.OnClickListener {
    final XSWDialKeyboard keyboard;

    DialKey4ClickListener(XSWDialKeyboard dialKeyboard) {
        this.keyboard = dialKeyboard;
    }

    @Override
    public final void onClick(View view) {
        DtmfToneUtil.playTone(4);
        // try to get a session if we have not
        if (null == keyboard.session) {
            // The session found here stays cached on the keyboard, so later key presses reuse it.
            keyboard.session = CallApi.getCurrentCall();
        }
        // With no current call only the DTMF is skipped; the tone and the digit still happen.
        if (null != keyboard.session) {
            keyboard.session.sendDtmf(String.valueOf('4'));
        }
        keyboard.setKeyboardInputText(String.valueOf('4'));
    }
}
