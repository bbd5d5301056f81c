/*
 * Click handler in the my-info photo dialog that closes the dialog and starts picking a photo, but
 * only when the SD card check passes.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.messaging.util.CameraHelper;

final class MyInfoCallClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCMyInfo info;

    MyInfoCallClickListener(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void onClick(View view)
    {
        if(ToastHelper.checkSdCard(info.activity))
        {
            info.headerDialog.dismissDialog();
            // The CameraHelper is created once and kept in imageUploader, which the take-photo
            // listener shares.
            if(info.imageUploader == null)
                info.imageUploader = new CameraHelper(info.activity);
            info.imageUploader.pickPhoto();
        }
    }
}
