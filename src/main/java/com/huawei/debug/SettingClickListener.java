/*
 * Handles the menu's Setting entry: it calls DebugActivity.finishCurrent, starts DebugActivity
 * with start type 1001, and then dismisses the menu popup.
 */
package com.huawei.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SettingClickListener
    implements android.view.View.OnClickListener
{
    private final Context context;

    SettingClickListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        DebugActivity.finishCurrent();
        Intent intent = new Intent(context, DebugActivity.class);
        // NEW_TASK allows a start from a non-Activity context. SINGLE_TOP delivers the intent to a
        // DebugActivity instance already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("INTENT_ACT_STARTTYPE", 1001);
        context.startActivity(intent);
        DebugFloatWindow.menuPopup.dismiss();
    }
}
