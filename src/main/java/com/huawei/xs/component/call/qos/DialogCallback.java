package com.huawei.xs.component.call.qos;

import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * Action run when a button of one of the call dialogs is clicked.
 */
public interface DialogCallback {

    /**
     * Called when click the button in the dialog, perform an action depends on
     * the concrete implementation.
     */
    public void onDialogAction(XSPAlertDialog dialog);
}
