/*
 * Handles the button of the connection-error dialog: it dismisses the dialog stored in
 * CallDialogs.connectionErrorDialog, then finishes the given activity when that activity is
 * non-null.
 */
package com.huawei.xs.component.call.qos;

import android.app.Activity;
import android.view.View;

final class ConnectionErrorListener implements View.OnClickListener {

    final Activity activity;

    ConnectionErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallDialogs.connectionErrorDialog.dismissDialog();
        if (activity != null) {
            activity.finish();
        }
    }

}
