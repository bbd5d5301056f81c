/*
 * Handles taps on the 6 key: plays the key's tone, sends "6" as DTMF on the current call if one
 * exists, and passes "6" to setKeyboardInputText.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.util.DtmfToneUtil;

final class Key6ClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;

    Key6ClickListener(XSWDialKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public final void onClick(View v) {
        DtmfToneUtil.playTone(6);
        // The session is fetched once and cached on the keyboard, shared by every key listener;
        // with no call, nothing is sent.
        if (keyboard.callSession == null) {
            keyboard.callSession = CallApi.getCurrentCall();
        }
        if (keyboard.callSession != null) {
            keyboard.callSession.sendDtmf("6");
        }
        keyboard.setKeyboardInputText("6");
    }
}
