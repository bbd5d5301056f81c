package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Waiting dialog of the meeting pages.
 */
public class XSWMeetingBaseDialog extends XSWWaitDialog {

    public XSWMeetingBaseDialog(Context context) {
        super(context);
    }

    /**
     * A waiting dialog that shows the given message; a cancelable one tells the listener when the
     * user cancels it.
     */
    public static XSWMeetingBaseDialog createProgressDialog(Context context, String message, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        XSWMeetingBaseDialog dialog = new XSWMeetingBaseDialog(context);
        dialog.messageView.setText(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
