/*
 * Click handler that dismisses its XSConfirmPopupWindow without invoking any confirm callback.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

final class CancelClickListener
    implements View.OnClickListener
{
    final XSConfirmPopupWindow popup;

    CancelClickListener(XSConfirmPopupWindow popup)
    {
        this.popup = popup;
    }
    
    @Override
    public final void onClick(View v)
    {
        popup.dismiss();
    }
}
