/*
 * Copies a message's text to the clipboard. It reads the MessageItem stored as the clicked view's
 * tag and strips the property tag from the message subject with MessageUtil. It writes the result
 * to the system clipboard, then runs the optional dismiss callback.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.util.StepTables;

public final class CopyTextClickListener implements View.OnClickListener {
    public CopyTextClickListener(Context context, ActionCallback dismissCallback) {
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onClick(View view) {
        StepTables.recordStep();
        MessageItem messageItem = (MessageItem) view.getTag();
        BaseMessage message = messageItem.message;
        // A null message returns before the clipboard write and before the dismiss callback, so
        // neither is touched.
        if (message == null) {
            return;
        }
        ClipboardManager copy = (ClipboardManager) this.context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String text = MessageUtil.stripPropertyTag(message.getSubject());
        copy.setText(text);
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }
    }

    private Context context;
    private ActionCallback dismissCallback;
}
