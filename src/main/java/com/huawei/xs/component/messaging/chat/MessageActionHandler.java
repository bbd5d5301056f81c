/*
 * Handles callbacks from the hear-mode component against the current chat activity in
 * ConversationListManager.appContext. It resends voice messages with a network check, reports
 * whether the activity is gone, and maps small action codes to UI changes such as toasts, wake
 * locks, the volume stream, fullscreen and hiding the chat menu.
 */
package com.huawei.xs.component.messaging.chat;

import static com.huawei.xs.component.messaging.chat.ConversationListManager.addNewMessageToList;
import static com.huawei.xs.component.messaging.chat.ConversationListManager.appContext;

import android.content.Context;
import android.view.WindowManager;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.util.ToastHelper;
import com.huawei.xs.widget.base.util.WakeLockUtil;

/**
 * handler message action.
 */
final class MessageActionHandler implements HearModeHost {
    @Override
    public final void resendMessage(final int msgtype, final String number, final int attachType) {
        Context context = appContext;
        // Without an open conversation the resend does nothing.
        if (((ACT_UCMessagingBase) context).conversation == null) {
            return;
        }

        // When offline, sendVoiceAsFailed is used. The message is added to
        // the list and a disconnect toast is shown; no group refresh happens.
        if (!NetworkUtils.isNetworkAvailable2(context)) { // network disconnect
            BaseMessage message = ((ACT_UCMessagingBase) context).conversation.sendVoiceAsFailed(number, (long) attachType);
            addNewMessageToList(message);
            ToastHelper.showToast(context, ComponentResourceIds.str_base_show_network_disconnect);
        } else {
			
            // Online, sendVoice may return null; then nothing is added to the list, but a group
            // conversation still gets the same getPubGroupConversationUri call as on success.
            ContentMessage msg = ((ACT_UCMessagingBase) context).conversation.sendVoice(number, attachType);
            if (msg == null) {
                if (((ACT_UCMessagingBase) context).conversation.isGroupConversation()) {
                    GroupMessageUtil.getPubGroupConversationUri((GroupConversation) ((ACT_UCMessagingBase) context).conversation);
                }
            } else {
                if (((ACT_UCMessagingBase) context).conversation.isGroupConversation()) {
                    GroupMessageUtil.getPubGroupConversationUri((GroupConversation) ((ACT_UCMessagingBase) context).conversation);
                }

                addNewMessageToList(msg);
            }
        }
    }

    @Override
    public final boolean isActivityGone() {
        // True when no activity is set or it is finishing, so callers can skip UI work.
        return !((ACT_UCMessagingBase) appContext != null && !((ACT_UCMessagingBase) appContext).isFinishing());
    }

    @Override
    public final void handleAction(final int action, final int value) {
        // Codes used: 1 shows the toast with resource id value, 2 takes a wake lock, 3 sets the
        // volume stream to value, 4 switches fullscreen, 6 hides the chat menu. Code 5 and any
        // other code do nothing.
        switch (action) {
            case 1:
                ToastHelper.showToast(((ACT_UCMessagingBase) appContext), value);
                break;

            case 2:
                WakeLockUtil.acquireWakeLock(((ACT_UCMessagingBase) appContext));
                break;

            case 3:
                ((ACT_UCMessagingBase) appContext).setVolumeControlStream(value);
                break;

            case 4:
                // Each branch clears the opposite flag before adding its own, so FULLSCREEN and
                // FORCE_NOT_FULLSCREEN are never set together; a nonzero value means fullscreen.
                if (value != 0) {
                    // enter fullscreen
                    ((ACT_UCMessagingBase) appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    ((ACT_UCMessagingBase) appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    ((ACT_UCMessagingBase) appContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ((ACT_UCMessagingBase) appContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                break;
            case 6:
                ((ACT_UCMessagingBase) appContext).hideChatMenu();
                break;
            default:
                break;
        }
    }
}
