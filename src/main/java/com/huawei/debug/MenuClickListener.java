/*
 * Opens the floating button's menu. Any popup that is showing is dismissed, and a new focusable
 * PopupWindow wrapping menuLayout is shown below the tapped button.
 */
package com.huawei.debug;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

final class MenuClickListener
    implements android.view.View.OnClickListener
{
    private final Context context;

    MenuClickListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        if(DebugFloatWindow.menuPopup != null && DebugFloatWindow.menuPopup.isShowing())
        {
            DebugFloatWindow.menuPopup.dismiss();
        }
        // -2 is WRAP_CONTENT for both sides, so the popup is 100 dp wide and 5 x 42 = 210 dp tall.
        DebugFloatWindow.menuPopup = new PopupWindow(DebugFloatWindow.menuLayout, -2, -2, true);
        DebugFloatWindow.menuPopup.setBackgroundDrawable(new BitmapDrawable());
        DebugFloatWindow.menuPopup.showAsDropDown(view, 0, 0);
    }
}
