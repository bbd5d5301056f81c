package com.huawei.xs.component.base.widget;

import android.content.Context;

/**
 * Waiting dialog of the meeting pages.
 */
public class XSWMeetingBaseDialog extends XSWWaitDialog {

    public XSWMeetingBaseDialog(Context context) {
        super(context);
    }

    /**
     * A waiting dialog that shows the given message.
     */
    public static XSWMeetingBaseDialog createProgressDialog(Context context, String message) {
        XSWMeetingBaseDialog dialog = new XSWMeetingBaseDialog(context);
        dialog.messageView.setText(message);
        return dialog;
    }
}
