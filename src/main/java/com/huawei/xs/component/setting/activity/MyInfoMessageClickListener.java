/*
 * Click handler in the my-info photo dialog that closes the dialog and starts taking a new photo
 * with the camera, but only when the SD card check passes.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.messaging.util.CameraHelper;

final class MyInfoMessageClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMyInfo info;

    MyInfoMessageClickListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View view)
    {
        if(ToastHelper.checkSdCard(info.activity))
        {
            info.headerDialog.dismissDialog();
            // The CameraHelper is shared through imageUploader with the pick-photo listener and is
            // created only if neither has made it yet.
            if(info.imageUploader == null)
                info.imageUploader = new CameraHelper(info.activity);
            info.imageUploader.takePhoto();
        }
    }
}
