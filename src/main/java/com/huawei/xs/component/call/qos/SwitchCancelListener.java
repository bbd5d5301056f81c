/*
 * Dismisses whatever dialog CallDialogs.pendingDialog holds at click time, and runs no callback.
 */
package com.huawei.xs.component.call.qos;

import android.view.View;

final class SwitchCancelListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        CallDialogs.pendingDialog.dismissDialog();
    }
}
