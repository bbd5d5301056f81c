/*
 * Saves the per-chat message notice setting when the switch is toggled, writing to the msg_notice
 * preferences under a key built from the chat type and thread id, then enables recent-click.
 */
package com.huawei.xs.component.messaging.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.messaging.RecentClickPrefs;
import com.huawei.xs.component.base.widget.CheckedChangeListener;
import com.huawei.xs.widget.base.util.PrefsCache;

final class MessageNoticeToggleListener implements CheckedChangeListener
{
    MessageNoticeToggleListener(ACT_UCMessagingChatSetting chatSetting)
    {
        this.chatSetting = chatSetting;
    }

    @Override
    public final void onCheckedChanged(View view, boolean isChecked)
    {
        // With no conversation there is no thread id for the key, so the switch is set back to the
        // opposite of the new state and nothing is stored.
        if (chatSetting.conversation == null)
        {
            chatSetting.groupMsgSetting.getSwitchWindow().setSwitchState(!isChecked);
        }
        else
        {
            String key;
            long threadid = chatSetting.conversation.getThreadId();

            // Single and group chats use different prefixes, so thread 12 gives
            // msg_notice_single_12 or msg_notice_group_12.
            if (chatSetting.isSingleChat)
            {
                key = "msg_notice_single_" + threadid;
            }
            else
            {
                key = "msg_notice_group_" + threadid;
            }

            // Checked stores 0 and unchecked stores 2 under the same key.
            if (isChecked)
            {
                PrefsCache.getPrefs(chatSetting.activity, "msg_notice").putInt(key, 0);
            }
            else
            {
                PrefsCache.getPrefs(chatSetting.activity, "msg_notice").putInt(key, 2);
            }

            // Recent-click is enabled after either value is written.
            RecentClickPrefs.setRecentClickEnabled(chatSetting.activity, true);
        }
    }
    
    private final ACT_UCMessagingChatSetting chatSetting;

}
