/*
 * Handles the menu's ViewError entry: it calls DebugActivity.finishCurrent, starts DebugActivity
 * with start type 1002, and then dismisses the menu popup.
 */
package com.huawei.debug;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ViewErrorClickListener
    implements android.view.View.OnClickListener
{
    private final Context context;

    ViewErrorClickListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        DebugActivity.finishCurrent();
        Intent intent = new Intent(context, DebugActivity.class);
        // NEW_TASK plus SINGLE_TOP. NEW_TASK is required because context need not be
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This entry passes 1002; the Setting, Ping and SendMail entries pass 1001, 1003 and 1004
        // in the same extra.
        intent.putExtra("INTENT_ACT_STARTTYPE", 1002);
        context.startActivity(intent);
        DebugFloatWindow.menuPopup.dismiss();
    }
}
