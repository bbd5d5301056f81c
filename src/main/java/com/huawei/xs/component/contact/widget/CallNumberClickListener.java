/*
 * Click handler that places a call to one number, fixed at construction, by passing it to the
 * owning XSPContactPhones' initiateCall on each click.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

final class CallNumberClickListener
    implements View.OnClickListener
{
    final XSPContactPhones phones;
    final String phoneNumber;

    CallNumberClickListener(XSPContactPhones phones, String phoneNumber)
    {
        this.phones = phones;
        this.phoneNumber = phoneNumber;
    }
    
    @Override
    public final void onClick(View v)
    {
        phones.initiateCall(phoneNumber);
    }
}
