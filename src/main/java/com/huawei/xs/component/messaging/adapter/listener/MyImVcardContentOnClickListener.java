/*
 * Opens the contact detail for the vCard carried by the tapped message through
 * ContactLauncher.openVcardContactDetail, using the context kept at construction.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.messaging.adapter.MessageItem;

public class MyImVcardContentOnClickListener implements View.OnClickListener {
    private Context context;

    public MyImVcardContentOnClickListener(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity and the message a VCardMessage. Either cast throws
     * ClassCastException otherwise.
     */
    @Override
    public void onClick(View view) {
        // The view's tag must be the row's MessageItem.
        MessageItem item = (MessageItem) view.getTag();
        VCardMessage message = (VCardMessage) item.message;
        ContactLauncher.openVcardContactDetail((Activity) context, message);
    }
}
