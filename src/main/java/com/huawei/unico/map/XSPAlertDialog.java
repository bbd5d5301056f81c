/*
 * Wraps an AlertDialog in a custom two-button layout. show first discards any earlier dialog, then
 * builds, displays, resizes and fills a new one. dismissDialog clears both fields, so
 * isDialogShowing and later calls see no dialog.
 */
package com.huawei.unico.map;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.unico.LayoutResources;
import com.huawei.unico.ViewIds;

public class XSPAlertDialog {
    private AlertDialog dialog;
    private Context context;
    private Window dialogWindow;

    public XSPAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Needs dialogWindow, so it is valid only after show has set the content view.
     */
    private void setButton(int buttonId, String text, View.OnClickListener listener) {
        Button button = (Button) this.dialogWindow.findViewById(buttonId);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public final boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    /**
     * Both fields are nulled, so a second call does nothing.
     */
    public final void dismissDialog() {
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.hide();
            }
            this.dialog.dismiss();
            this.dialog = null;
            this.dialogWindow = null;
        }
    }

    /**
     * The window is resized and its content replaced only after dialog.show(), so the custom
     * layout overrides the builder's default one. Width is 90% of the screen: 1080 px gives 972
     * px.
     */
    public final void show(String title, String message, String positiveText, View.OnClickListener positiveListener, String negativeText, View.OnClickListener negativeListener, boolean z) {
        dismissDialog();
        this.dialog = new AlertDialog.Builder(this.context).create();
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(false);
        }
        this.dialog.show();
        this.dialogWindow = this.dialog.getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dialogWidth = (int) (((double) displayMetrics.widthPixels) * 0.9d);
        WindowManager.LayoutParams attributes = this.dialogWindow.getAttributes();
        attributes.width = dialogWidth;
        this.dialogWindow.setAttributes(attributes);
        this.dialogWindow.setContentView(LayoutResources.base_xsp_dialog_003_alert_2_button);
        // An empty title hides the title view instead of showing a blank line.
        if (title == null || TextUtils.isEmpty(title)) {
            ((TextView) this.dialogWindow.findViewById(ViewIds.layout_dialog_title)).setVisibility(View.GONE);
        } else {
            ((TextView) this.dialogWindow.findViewById(ViewIds.layout_dialog_title)).setText(title);
        }
        ((TextView) this.dialogWindow.findViewById(ViewIds.alert_dialog_message)).setText(message);
        setButton(ViewIds.alert_dialog_button_1, positiveText, positiveListener);
        setButton(ViewIds.alert_dialog_button_2, negativeText, negativeListener);
        // The back key will not close the dialog; only the two button listeners remain as ways
        // out.
        this.dialog.setCancelable(false);
    }
}
