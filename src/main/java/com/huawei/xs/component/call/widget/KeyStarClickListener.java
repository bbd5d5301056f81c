/*
 * Handles taps on the star key: plays the key's tone, sends "*" as DTMF on the current call if one
 * exists, and passes "*" to setKeyboardInputText.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class KeyStarClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;

    KeyStarClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onClick(View v) {
        DtmfToneUtil.playTone(10);
        // The session is fetched once and cached on the keyboard, shared by every key listener;
        // with no call, no DTMF is sent.
        if (keyboard.callSession == null) {
            keyboard.callSession = CallApi.getCurrentCall();
        }
        if (keyboard.callSession != null) {
            keyboard.callSession.sendDtmf("*");
        }
        keyboard.setKeyboardInputText("*");
    }
}
