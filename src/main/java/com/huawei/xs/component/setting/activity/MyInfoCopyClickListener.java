/*
 * Copy option of the my-info list dialog that copies the profile info to the clipboard and then
 * closes the dialog.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class MyInfoCopyClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMyInfo info;

    MyInfoCopyClickListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View view)
    {
        info.copyInfoToClipboard();
        info.alertDialog.dismissDialog();
    }
}
