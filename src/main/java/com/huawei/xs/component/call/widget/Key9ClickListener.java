/*
 * Handles taps on the 9 key: plays the key's tone, sends "9" as DTMF on the current call if one
 * exists, and passes "9" to setKeyboardInputText.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class Key9ClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;

    Key9ClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onClick(View v) {
        DtmfToneUtil.playTone(9);
        // The session is fetched once and cached on the keyboard, shared by every key listener;
        // with no call, nothing is sent.
        if (keyboard.callSession == null) {
            keyboard.callSession = CallApi.getCurrentCall();
        }
        if (keyboard.callSession != null) {
            keyboard.callSession.sendDtmf("9");
        }
        keyboard.setKeyboardInputText("9");
    }
}
