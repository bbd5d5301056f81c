/*
 * Receives the contact picker's result on the image forward path and forwards the owner's
 * selectedMessage through its forwardListener. The resultCode is not checked, and null data
 * forwards nothing.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * 选择联系人结果回调处理
 * 
 */
final class MessageResultCallback implements ResultCallback {

    final ImageMessageLongClickListener owner;

    MessageResultCallback(ImageMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        ContactResultHandler.forwardToSelectedContact(data, owner.selectedMessage, owner.forwardListener);
    }
}
