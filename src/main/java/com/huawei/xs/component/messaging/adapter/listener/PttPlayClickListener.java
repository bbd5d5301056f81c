/*
 * Passes the tapped row's message, cast to ContentMessage, to startScroll on the adapter's view
 * filler.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;

public final class PttPlayClickListener implements OnClickListener {
    private MessageListAdapter adapter;
    private Context context;

    public PttPlayClickListener(Context context, MessageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MessageItem item = (MessageItem) view.getTag();
        // A message of another class makes this cast throw; a null message passes the cast and is
        // handed on as null.
        ContentMessage contentItem = (ContentMessage) item.message;
        this.adapter.getViewFiller().startScroll(contentItem);
    }
}
