/*
 * Touch listener that never consumes events: onTouch returns false, so the view's own click and
 * long-press handling still runs.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class MyImRecvHeadOnTouchListener implements View.OnTouchListener {
    public MyImRecvHeadOnTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
