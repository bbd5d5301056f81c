/*
 * Shows a one-button network-disconnected dialog. Its body text comes from the EXTRAS_FROM intent
 * extra: 1 selects the call text and 2 the meeting text. initData picks the text and
 * showErrorDialog builds the dialog, whose button goes to NetworkErrorRetryListener.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

public class ACT_ShowNetworkDisconnectedErrorPage extends ACT_Base {
    XSPAlertDialog alertDialog;

    private View.OnClickListener buttonClickListener = new NetworkErrorRetryListener(this);

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initListeners() {

    }

    @Override
    protected final void initData() {
        Intent intent = this.getIntent();
        // Integer.MIN_VALUE as the default means a missing extra matches no case, so no dialog is
        // shown.
        int from = intent.getIntExtra("com.huawei.xs.component.call.activity.EXTRAS_FROM", Integer.MIN_VALUE);

        switch (from) {
        case 1: {
            this.showErrorDialog(ComponentResourceIds.str_network_disconnected_error_title,
                    ComponentResourceIds.str_network_disconnected_error_call_detail);
            break;
        }
        case 2: {
            this.showErrorDialog(ComponentResourceIds.str_network_disconnected_error_title,
                    ComponentResourceIds.str_network_disconnected_error_meeting_detail);
            break;
        }
        }

    }

    private void showErrorDialog(int titleId, int contentId) {
        // A new dialog is built on each call and kept in the package-visible field.
        alertDialog = new XSPAlertDialog(this);
        String title = this.getString(titleId);
        String epPositive = this.getString(ComponentResourceIds.str_base_action_ok);
        String content = this.getString(contentId);

        alertDialog.showOneButtonDialog(title, content, epPositive, this.buttonClickListener, false);
    }
}
