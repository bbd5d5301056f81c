/*
 * Leaves the avatar grid's delete mode when a touch is released outside every member, using screen
 * coordinates taken from the event.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.MotionEvent;
import android.view.View;

final class DeleteModeTouchListener implements View.OnTouchListener
{

    DeleteModeTouchListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Only a release while in delete mode is examined.
        if (chatSetting.avatarGrid.isDeleteModel() && event.getAction() == MotionEvent.ACTION_UP)
        {
            // getRawX and getRawY give positions on the screen rather than positions relative to
            // v.
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            // 删除模式下，抬起位置未命中时关闭删除模式
            if (!chatSetting.isTouchOnMember(rawX, rawY) && chatSetting.avatarGrid.isDeleteModel())
            {
                chatSetting.avatarGrid.setDeleteModel(false);
                chatSetting.avatarGrid.refreshAdapter();
                // Returning true consumes this release; every other event returns false so normal
                // handling goes on.
                return true;
            }
        }
        return false;
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
