/*
 * Handles taps on a call-way option by opening the call-way settings screen through its action
 * string, passing along the call way given to this listener.
 */
package com.huawei.xs.component.call.widget;

import android.content.Intent;
import android.view.View;

final class CallWayClickListener implements View.OnClickListener {
    final XSWDialKeyboard keyboard;
    final String callWay;

    CallWayClickListener(XSWDialKeyboard keyboard, String callWay) {
        this.keyboard = keyboard;
        this.callWay = callWay;
    }

    public final void onClick(View v) {
        final Intent intent = new Intent();
        intent.setAction("com.huawei.xs.component.setting.activity.ACT_UCCallWays");
        // This is the same string that addCallWayOption puts on the option's text view.
        intent.putExtra("SELECTED_CALLWAY", callWay);
        keyboard.context.startActivity(intent);
    }
}
