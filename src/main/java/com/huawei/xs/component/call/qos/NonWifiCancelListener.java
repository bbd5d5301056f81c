/*
 * Click listener that showNonWifiDialog builds with its cancel callback. It passes
 * CallDialogs.pendingDialog, read at click time, to the callback and then finishes the activity if
 * there is one; the callback must be non-null.
 */
package com.huawei.xs.component.call.qos;

import android.app.Activity;
import android.view.View;

final class NonWifiCancelListener implements View.OnClickListener {

    final DialogCallback callback;

    final Activity activity;

    NonWifiCancelListener(DialogCallback callback, Activity activity) {
        super();
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        callback.onDialogAction(CallDialogs.pendingDialog);
        if (activity != null) {
            activity.finish();
        }
    }
}
