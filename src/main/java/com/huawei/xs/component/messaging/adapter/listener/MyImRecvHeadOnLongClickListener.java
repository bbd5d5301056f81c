/*
 * On a long press of a received avatar, returns true when the view's tag holds a message,
 * consuming the press without any action, and false otherwise; the context argument is ignored.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;

public class MyImRecvHeadOnLongClickListener implements View.OnLongClickListener {
    public MyImRecvHeadOnLongClickListener(Context context) {
    }

    @Override
    public boolean onLongClick(View v) {
        BaseMessage message = (BaseMessage) v.getTag();
        if (message != null) {
            return true;
        }
        return false;
    }
}
