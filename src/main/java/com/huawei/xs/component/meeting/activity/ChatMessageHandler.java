/*
 * Handles a chat-message notification on the meeting screen. It refreshes the message log, shows a
 * private message in the tips bar, and updates the IM log icon in the control menu. The message's
 * obj must be a MessageBean.
 */
package com.huawei.xs.component.meeting.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.R;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.draritec.conference.domain.MessageBean;

final class ChatMessageHandler extends Handler
{
    final ACT_UCMeetingMain activity;

    ChatMessageHandler(ACT_UCMeetingMain main)
    {
        activity = main;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (activity.messageLogFragment != null)
        {
            // The whole activity.messages list is passed to the log, not just this one message.
            activity.messageLogFragment.appendMessages(activity.messages);
        }
        MessageBean bean = (MessageBean) msg.obj;
        // Private messages are additionally shown as a tip
        if (!bean.getPublic())
        {
            String text = String.format(activity.getResources().getString(R.string.str_meeting_message_say_to_me),
                    ContactInfoUtil.getDisplayName(bean.getSenderName(), bean.getSenderName()));
            if (activity.tipsBar != null)
            {
                activity.tipsBar.setMessage(text + "\uff1a", 0, bean.getMessage(), 0);
                activity.tipsBar.show();
            }
        }
        // This runs for public and private messages alike.
        activity.controlMenuFragment.updateImLogIcon();
    }
}
