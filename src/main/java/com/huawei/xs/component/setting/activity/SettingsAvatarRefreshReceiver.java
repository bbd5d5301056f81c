/*
 * Broadcast receiver that reloads the user's own portrait into the settings page's headerImage: it
 * calls ContactApi.getMyInfo, reads the profile photo and shows it, or the default avatar drawable
 * when no photo is returned.
 */
package com.huawei.xs.component.setting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.xs.component.base.widget.XSWPortraitViewXSmall;
import com.huawei.xs.component.setting.DrawableResources;

/**
 * Refreshes the own portrait, falling back to the default avatar.
 */
final class SettingsAvatarRefreshReceiver extends BroadcastReceiver
{

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        ContactApi.getMyInfo();
        Bitmap bitmap = MyProfile.getContactPhoto(context);
        // When this first read returns null, the default avatar drawable is shown and the method
        // ends.
        if (bitmap == null)
        {
            settings.headerImage.setImageResource(DrawableResources.im_002_default_avata);
            return;
        }
        else
        {
            XSWPortraitViewXSmall headerImage = settings.headerImage;
            ContactApi.getMyInfo();
            // The bitmap shown comes from a second getMyInfo call and read, not from the one
            // checked above.
            Bitmap photo = MyProfile.getContactPhoto(context);
            headerImage.setImageBitmap(photo);
            return;
        }
    }

    SettingsAvatarRefreshReceiver(ACT_UCSettings settings)
    {
        super();
        this.settings = settings;
    }

    final ACT_UCSettings settings;
}
