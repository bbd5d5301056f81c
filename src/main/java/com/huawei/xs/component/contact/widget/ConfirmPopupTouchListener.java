/*
 * Touch handler that dismisses an XSConfirmPopupWindow when a touch is released above its confirm
 * layout; it returns true, so it consumes every touch event it receives.
 */
package com.huawei.xs.component.contact.widget;

import android.view.MotionEvent;
import android.view.View;

final class ConfirmPopupTouchListener
    implements View.OnTouchListener
{
    final XSConfirmPopupWindow popup;

    ConfirmPopupTouchListener(XSConfirmPopupWindow popup)
    {
        this.popup = popup;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent e)
    {
        float ex = e.getY();
        
        // A negative index means the boundary is not known yet, so the confirm layout's top is
        // read on the first touch and cached in the popup for later touches.
        if (popup.index < 0)
        {
            popup.index = popup.confirmLayout.getTop();
        }
        
        if (MotionEvent.ACTION_UP == e.getAction())
        {
            if (ex < popup.index)
            {
                popup.dismiss();
            }
        }
        
        return true;
    }
}
