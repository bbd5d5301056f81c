/*
 * Runs the delayed work the receivers schedule on the app's handler: message 0 plays the
 * notification ringtone and vibrates, and message 1 sets notifyDelay to 0 so later rings are not
 * delayed; any other what value is ignored.
 */
package com.huawei.xs.component.messaging;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.messaging.util.MessageUtil;

final class MessagingHandler extends Handler {
    final MessagingApp app;
    
    MessagingHandler(final MessagingApp messagingApp) {
        app = messagingApp;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        if(msg.what == 0) { // 收到消息之后发送延时消息，该消息到来意味着延时时间已到
            MessageUtil.playNotificationRingtone(app.application);
            MessageUtil.vibrateNotification(app.application);
        } else if(msg.what == 1) { // 登录后延时到期，之后的通知不再延时
            app.notifyDelay = 0;
        }
    }
}
