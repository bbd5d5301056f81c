/*
 * Handles the menu's Hide entry: it closes the popup, then hides the floating layout and button
 * until setFloatVisible(true) is called.
 */
package com.huawei.debug;

import android.view.View;

final class HideClickListener
    implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        DebugFloatWindow.menuPopup.dismiss();
        DebugFloatWindow.floatLayout.setVisibility(View.INVISIBLE);
        DebugFloatWindow.floatButton.setVisibility(View.INVISIBLE);
    }
}
