/*
 * Take-photo entry of PhotoPickerMenu: when the SD-card check passes, it closes the menu and asks
 * the menu's CameraHelper to take a photo.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.messaging.util.CameraHelper;

final class TakePhotoListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        if (ToastHelper.checkSdCard(menu.activity))
        {
            menu.menu.dismiss();
            // A null helper passed to the menu is replaced here and kept for later clicks.
            if (menu.sender == null)
            {
                menu.sender = new CameraHelper(menu.activity);
            }
            menu.sender.takePhoto();
        }
    }

    TakePhotoListener(PhotoPickerMenu menu)
    {
        this.menu = menu;
    }

    final PhotoPickerMenu menu;
}
