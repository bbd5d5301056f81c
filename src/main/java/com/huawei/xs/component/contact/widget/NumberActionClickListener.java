/*
 * Click handler that wraps the XSPContactPhones' currentNumber in a one-element array and passes
 * it, with the view's context, to PermissionHelper.request.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

import com.huawei.xs.component.base.util.PermissionHelper;

final class NumberActionClickListener
        implements View.OnClickListener
{
    final XSPContactPhones phones;

    NumberActionClickListener(XSPContactPhones phones)
    {
        this.phones = phones;
    }

    @Override
    public final void onClick(View v)
    {
		String[] numbers = new String[] { phones.currentNumber };
		PermissionHelper.getInstance();
		PermissionHelper.request(phones.getContext(), numbers);
    }
}
