/*
 * Handles a tap on a video-meeting menu entry by closing the panel's dialog, the host activity's
 * chat menu and any showing popup, then starting a call, so the panel's context must be an
 * ACT_UCMessagingBase.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.activity.ConversationType;

final class MenuClickListener implements View.OnClickListener {
    final MenuFuncVideoMeeting panel;
    final int menuType;

    MenuClickListener(MenuFuncVideoMeeting panel, int menuType) {
        this.panel = panel;
        this.menuType = menuType;
    }

    @Override
    public final void onClick(View v) {
        panel.dialog.dismissDialog();

        ((ACT_UCMessagingBase) panel.context).hideChatMenu();
        if (((ACT_UCMessagingBase) panel.context).popupMenu != null
                && ((ACT_UCMessagingBase) panel.context).popupMenu.isShowing()) {
            ((ACT_UCMessagingBase) panel.context).popupMenu.dismiss();
        }

        // Only the temporary-group type leads to a group video; any other menuType value starts a
        // pair video call.
        if (menuType == ConversationType.TYPE_TEMP_GROUP) {
            MenuFuncVideoMeeting.onGroupVideo(panel);
        } else {
            MenuFuncVideoMeeting.onPairVideoCall(panel);
        }
    }
}
