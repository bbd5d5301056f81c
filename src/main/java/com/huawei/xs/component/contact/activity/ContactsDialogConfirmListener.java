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
        // The activity, number and dialog are fixed when the listener is built. A click calls that
        // number, then dismisses that same dialog.
        CallLauncher.callNumber(activity, text);
        dialog.dismissDialog();
    }

    ContactsDialogConfirmListener(FRA_ContactsBase fra_contactsbase, Activity activity1, String s1, XSPAlertDialog xspalertdialog)
    {
        baseFragment = fra_contactsbase;
        activity = activity1;
        text = s1;
        dialog = xspalertdialog;
    }
    final Activity activity;
    final XSPAlertDialog dialog;
    final FRA_ContactsBase baseFragment;
    final String text;
}
