/*
 * Long-press handler on the my-info screen that offers a one-item list dialog with a copy action,
 * wired to the activity's portraitClickListener.
 */
package com.huawei.xs.component.setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.base.widget.XSPAlertDialog;

final class MyInfoLongClickListener
    implements android.view.View.OnLongClickListener
{
    final ACT_UCMyInfo info;

    MyInfoLongClickListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        // The dialog is created on first use and reused afterwards.
        if(info.alertDialog == null)
            info.alertDialog = new XSPAlertDialog(info.activity);
        // No dialog appears without a contact or when name and account are both empty strings; a
        // null part is appended as the text null, so it still counts as content.
        if(info.contactInfo != null && !TextUtils.isEmpty((new StringBuilder()).append(info.contactInfo.name).append(info.contactInfo.account).toString()))
            info.alertDialog.showListDialog(info.getString(com.huawei.xs.component.setting.StringRes.str_base_title_select), new Integer[] {
                Integer.valueOf(com.huawei.xs.component.setting.StringRes.str_base_action_copy)
            }, new android.view.View.OnClickListener[] {
                info.portraitClickListener
            }, null);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
