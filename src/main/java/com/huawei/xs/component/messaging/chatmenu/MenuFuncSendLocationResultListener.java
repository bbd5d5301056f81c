/*
 * Result callback for the location request from MenuFuncSendLocation. RESULT_OK records the
 * confirmed step in StepTables and passes the intent to MenuFuncSendLocation.handleLocationResult;
 * any other result is ignored.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncSendLocationResultListener implements ResultCallback {
    final MenuFuncSendLocation owner;

    MenuFuncSendLocationResultListener(MenuFuncSendLocation owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            StepTables.recordStepConfirmed();
            MenuFuncSendLocation.handleLocationResult(owner, data);
        }
    }
}
