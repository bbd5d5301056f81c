/*
 * Broadcast receiver that ends the avatar upload wait on the my-info screen. It reads the update
 * type and status code from the intent, dismisses the activity's wait dialog, and on success
 * reloads the portrait from the stored profile photo; otherwise it shows the failure toast. It
 * reads and writes the dialog and portrait view that the my-info activity owns.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.widget.XSWPortraitViewMiddle;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.ToastHelper;

final class AvatarUpdateReceiver extends BroadcastReceiver
{
    final ACT_UCMyInfo info;

    AvatarUpdateReceiver(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // A missing extra yields 255, which never equals 5, so such a broadcast takes the
        // non-photo branch.
        long type = intent.getLongExtra("PARAM_MYINFO_TYPE", 255L);
        LogHelper.logDebug(info.className, (new StringBuilder("updateAvatarReceiver receive type = ")).append(type).toString());
        if (5L != type)
        {
            LogHelper.logDebug(info.className, "receive type is not Presence.TYPE_PHOTO.");
            // The toast is shown only while the dialog is still up, so a non-photo broadcast after
            // the wait has ended stays silent.
            if (info.waitDialog.isShowing())
            {
                info.waitDialog.dismiss();
                ToastHelper.showToast(info, StringRes.str_contact_show_modify_profile_picture_failed_006_009);
            }
        } else
        {
            info.waitDialog.dismiss();
            // Status 0 means success; a missing code defaults to 255 and is handled as a failure.
            long statusCode = intent.getLongExtra("operate_statcode", 255L);
            LogHelper.logDebug(info.className, (new StringBuilder("updateAvatarReceiver receive operateCode = ")).append(statusCode).toString());
            if (0L == statusCode)
            {
                LogHelper.logDebug(info.className, "update avatar success.");
                XSWPortraitViewMiddle portraitView = info.portraitView;
                ContactApi.getMyInfo();
                portraitView.setImageBitmap(MyProfile.getContactPhoto(info));
            } else
            {
                LogHelper.logDebug(info.className, "update avatar failed.");
                ToastHelper.showToast(info, StringRes.str_contact_show_modify_profile_picture_failed_006_009);
            }
        }
    }
}
