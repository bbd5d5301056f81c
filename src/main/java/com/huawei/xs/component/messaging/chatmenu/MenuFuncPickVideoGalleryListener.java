/*
 * Gallery entry of the video popup. It dismisses the owner's popup window before calling
 * MenuFuncPickVideo.pickVideo, so the popup is closed first.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncPickVideoGalleryListener implements OnClickListener {
    final MenuFuncPickVideo owner;

    MenuFuncPickVideoGalleryListener(MenuFuncPickVideo owner){
        this.owner=owner;
    }

    @Override
    public final void onClick(View view) {
        owner.popupWindow.dismiss();
        MenuFuncPickVideo.pickVideo(owner);
    }
}
