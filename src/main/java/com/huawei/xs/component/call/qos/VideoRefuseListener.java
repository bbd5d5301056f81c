/*
 * Passes CallDialogs.videoRequestDialog, read at click time, to the refuse callback; the listener
 * itself does not dismiss the dialog.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class VideoRefuseListener implements View.OnClickListener {
    final DialogCallback callback;

    VideoRefuseListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onDialogAction(CallDialogs.videoRequestDialog);
    }
}
