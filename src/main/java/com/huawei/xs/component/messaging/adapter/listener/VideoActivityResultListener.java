/*
 * Handles the contact-picker result for a video forward using only data, which goes with the
 * owner's selectedMessage and forwardListener to ContactResultHandler. selectedMessage is read
 * when the result arrives, so it is the one stored by the last forward click.
 */
package com.huawei.xs.component.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

final class VideoActivityResultListener implements ResultCallback {
    VideoActivityResultListener(VideoMessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        ContactResultHandler.forwardToSelectedContact(data, this.owner.selectedMessage, this.owner.forwardListener);
    }

    final VideoMessageLongClickListener owner;
}
