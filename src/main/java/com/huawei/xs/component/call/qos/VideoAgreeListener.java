/*
 * Passes CallDialogs.videoRequestDialog, read at click time, to the agree callback; the listener
 * itself does not dismiss the dialog.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class VideoAgreeListener implements View.OnClickListener {
    final DialogCallback callback;

    VideoAgreeListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onDialogAction(CallDialogs.videoRequestDialog);
    }

}
