/*
 * Records the avatar grid's screen position into the settings screen's gridLocation after the
 * first global layout, then stops listening.
 */
package com.huawei.xs.component.messaging.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    LayoutReadyListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onGlobalLayout()
    {
        // 只需取一次格子布局在屏幕上的位置，取位置前先移除监听器
        if (Build.VERSION.SDK_INT < 16)
        {
            chatSetting.avatarGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        else
        {
            chatSetting.avatarGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        chatSetting.avatarGrid.getLocationOnScreen(chatSetting.gridLocation);
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
