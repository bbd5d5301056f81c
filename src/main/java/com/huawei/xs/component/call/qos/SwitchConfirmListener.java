/*
 * Runs the confirm callback with CallDialogs.pendingDialog, read at click time; the listener
 * itself neither dismisses the dialog nor finishes any activity.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class SwitchConfirmListener implements View.OnClickListener {

    final DialogCallback callback;

    SwitchConfirmListener(DialogCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onDialogAction(CallDialogs.pendingDialog);
    }
}
