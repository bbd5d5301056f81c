/*
 * Confirm button of a call dialog: a click dials the number given at construction through
 * CallLauncher from the stored activity, then dismisses the dialog.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

class ContactsDialogConfirmListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        CallLauncher.callNumber(activity, text);
        dialog.dismissDialog();
    }

    ContactsDialogConfirmListener(FRA_ContactsBase fragment, Activity activity, String number, XSPAlertDialog alertDialog)
    {
        baseFragment = fragment;
        this.activity = activity;
        // The number is kept exactly as given; nothing here strips separators before dialing.
        text = number;
        dialog = alertDialog;
    }
    final Activity activity;
    final XSPAlertDialog dialog;
    final FRA_ContactsBase baseFragment;
    final String text;
}
