/*
 * Result callback for video recording started by MenuFuncPickVideo. Only RESULT_OK records the
 * confirmed step and passes the intent to MenuFuncPickVideo.handleRecordedVideo; other codes are
 * ignored without logging.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncPickVideoCaptureResultListener implements ResultCallback {
    final MenuFuncPickVideo owner;

    MenuFuncPickVideoCaptureResultListener(MenuFuncPickVideo owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            StepTables.recordStepConfirmed();
            MenuFuncPickVideo.handleRecordedVideo(owner, data);
        }
    }
}
