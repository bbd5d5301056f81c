/*
 * Handles taps on the 0 key: plays the key's tone, sends "0" as DTMF on the current call if one
 * exists, and passes "0" to setKeyboardInputText.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class Key0ClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;

    Key0ClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onClick(View v) {
        DtmfToneUtil.playTone(0);
        // The session is fetched once and cached on the keyboard, shared by every key listener;
        // with no call, nothing is sent.
        if (keyboard.callSession == null) {
            keyboard.callSession = CallApi.getCurrentCall();
        }
        if (keyboard.callSession != null) {
            keyboard.callSession.sendDtmf("0");
        }
        keyboard.setKeyboardInputText("0");
    }
}
