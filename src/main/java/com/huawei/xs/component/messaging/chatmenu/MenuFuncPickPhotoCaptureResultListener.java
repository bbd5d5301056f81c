/*
 * Result callback for the photo capture started from MenuFuncPickPhoto. Any result other than
 * RESULT_OK, including cancel, is only logged as a failure. RESULT_OK records the confirmed step
 * in StepTables and passes the intent to MenuFuncPickPhoto.handleCapturedImage.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Intent;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncPickPhotoCaptureResultListener implements ResultCallback {
    final MenuFuncPickPhoto owner;

    MenuFuncPickPhotoCaptureResultListener(MenuFuncPickPhoto owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode != android.app.Activity.RESULT_OK) {
            LogHelper.logDebug("onActivityResultForTake", "RESULT_fail");
        } else {
            StepTables.recordStepConfirmed();
            MenuFuncPickPhoto.handleCapturedImage(owner, data);
        }
    }
}
