/*
 * Result callback for the file picker started by MenuFuncFile. Only RESULT_OK records the
 * confirmed step and passes the returned intent to MenuFuncFile.handleFileChosen; cancel and every
 * other code are ignored.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncFileResultListener implements ResultCallback {
    final MenuFuncFile owner;

    MenuFuncFileResultListener(MenuFuncFile owner){
        this.owner = owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            StepTables.recordStepConfirmed();
            MenuFuncFile.handleFileChosen(owner, data);
        }
    }
}
