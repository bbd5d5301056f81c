package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public class MyImStatusOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImStatusOnClickListener(Context context) {
        this.context = context;
    }

    /**
     * Calls reSend on the tapped message with the context. It is skipped when the item has no
     * message.
     */
    @Override
    public void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        if (message != null) {
            message.reSend(this.context);
        }
    }
}
