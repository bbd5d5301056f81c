/*
 * Handles the confirm button of a call dialog: it closes the dialog, logs the detail screen's
 * current contact, then starts the call through CallLauncher. The dialog and number are fixed when
 * the listener is built, but the contact is read from the detail screen at click time, so a
 * contact set later still counts.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * 
 * 点击输入框确定按钮,由拨打电话到此处
 *
 */
final class ConfirmCallListener implements OnClickListener
{
    final ACT_UCContactDetail detailActivity;

    final XSPAlertDialog dialog;

    /**
     * 号码
     */
    final String phoneNumber;

    /**
     * 构造函数
     * @param dialog            输入框
     */
    ConfirmCallListener(ACT_UCContactDetail detailActivity, XSPAlertDialog dialog, String phoneNumber)
    {
        this.detailActivity = detailActivity;
        this.dialog = dialog;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(View v)
    {
        this.dialog.dismissDialog();
        LogHelper.logDebug("ACT_UCContactDetail",
                "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0461\ufffd\ufffd      mContact = "
                + String.valueOf(this.detailActivity.contact));
        // A null contact falls back to a number-only call.
        if (this.detailActivity.contact != null)
        {
            CallLauncher.callContact(this.detailActivity.activity, this.phoneNumber, this.detailActivity.contact);
        }
        else
        {
            CallLauncher.callNumber(this.detailActivity.activity, this.phoneNumber);
        }
    }

}
