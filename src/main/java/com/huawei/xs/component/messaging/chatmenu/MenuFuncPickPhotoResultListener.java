/*
 * Result callback for the photo picker. On RESULT_OK it records the confirmed step and forwards
 * the intent to MenuFuncPickPhoto.handlePickedImages. Any other code is ignored silently, and no
 * step is recorded.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncPickPhotoResultListener implements ResultCallback {
    final MenuFuncPickPhoto owner;

    MenuFuncPickPhotoResultListener(MenuFuncPickPhoto owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            StepTables.recordStepConfirmed();
            MenuFuncPickPhoto.handlePickedImages(owner, data);
        }
    }
}
