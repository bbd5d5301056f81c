/*
 * Opens the image viewer for the tapped message, passing along the conversation of the hosting
 * messaging activity.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.activity.ACT_UCShowImage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public class MyImImageContentOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImImageContentOnClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        // The context must be an ACT_UCMessagingBase; any other context makes the cast throw
        // ClassCastException.
        ACT_UCShowImage.launch(this.context, message,
                ((ACT_UCMessagingBase) this.context).conversation);

    }
}
