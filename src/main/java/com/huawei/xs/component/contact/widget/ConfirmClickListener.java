/*
 * Click handler for the confirm button of an XSConfirmPopupWindow: it runs the popup's
 * confirmListener when one is set, then dismisses the popup either way.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

final class ConfirmClickListener
    implements View.OnClickListener
{
    final XSConfirmPopupWindow popup;

    ConfirmClickListener(XSConfirmPopupWindow popup)
    {
        this.popup = popup;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (popup.confirmListener != null)
        {
            popup.confirmListener.onConfirm();
        }
        
        popup.dismiss();
    }
}
