/*
 * Result callback for a chosen video. Unlike the capture callback, RESULT_OK here records no
 * confirmed step before passing the intent to MenuFuncPickVideo.handleChosenVideo; other codes are
 * ignored.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultCallback;

final class MenuFuncPickVideoGalleryResultListener implements ResultCallback {
    final MenuFuncPickVideo owner;

    MenuFuncPickVideoGalleryResultListener(MenuFuncPickVideo owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            MenuFuncPickVideo.handleChosenVideo(owner, data);
        }
    }
}
