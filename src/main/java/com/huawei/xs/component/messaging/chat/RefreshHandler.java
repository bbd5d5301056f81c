/*
 * Hides the new-message tip when it receives what code 6 with the message that the tip is showing.
 * Every other code is only logged.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.TAG;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

final class RefreshHandler extends Handler {
    @Override
    public final void handleMessage(final Message msg) {
        LogHelper.logDebug(TAG, "refresh --- mHandler: " + msg.what);
        switch (msg.what) {
            case 6:
                // The tip's tag holds the message it shows, so only a matching message hides it.
                if (((BaseMessage) msg.obj).equals(((ACT_UCMessagingBase) appContext).newMsgLayout.getTag())) {
                    ((ACT_UCMessagingBase) appContext).newMsgLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
