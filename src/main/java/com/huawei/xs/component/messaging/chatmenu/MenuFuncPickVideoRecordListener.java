/*
 * Record entry of the video popup. It dismisses the owner's popup window, then calls
 * MenuFuncPickVideo.takeVideo with the owner.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncPickVideoRecordListener implements OnClickListener {
    final MenuFuncPickVideo owner;

    MenuFuncPickVideoRecordListener(MenuFuncPickVideo owner){
        this.owner=owner;
    }

    @Override
    public final void onClick(View view) {
        owner.popupWindow.dismiss();
        MenuFuncPickVideo.takeVideo(owner);
    }
}
