/*
 * Second step of opening a group chat, posted to the activity's handler by GroupChatStarter:
 * clears the wait state, then starts the group chat screen for the conversation that step found.
 */
package com.huawei.unico.modules.main;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingGroupChat;

final class GroupChatOpener implements Runnable
{
	final GroupChatStarter starter;
	final GroupConversation message;

	GroupChatOpener(GroupChatStarter groupChatStarter, GroupConversation conversation)
	{
		super();
		starter = groupChatStarter;
		message = conversation;
	}

    public final void run()
    {
        this.starter.activity.setWaitState(0);
        ACT_UCMessagingGroupChat.start(this.starter.activity, this.message);
    }
}
