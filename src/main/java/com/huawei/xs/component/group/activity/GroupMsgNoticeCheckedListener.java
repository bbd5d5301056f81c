/*
 * Stores the group's message-notice choice whenever its switch changes. The group conversation is
 * looked up by group id, and its thread id forms the preference key. The key is saved in the
 * msg_notice preferences with the value 0 when checked and 2 when unchecked.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.base.widget.CheckedChangeListener;
import com.huawei.xs.widget.base.util.PrefsCache;

// 接受群消息选择按钮的监听类
final class GroupMsgNoticeCheckedListener implements CheckedChangeListener
{
	final ACT_UCGroupDetail groupDetail;

	GroupMsgNoticeCheckedListener(ACT_UCGroupDetail activity)
	{
		groupDetail = activity;
	}

	@Override
	public final void onCheckedChanged(View view, boolean isChecked)
	{
		GroupConversation mConversation = GroupConversation.getConversationByUri(groupDetail.groupId);
		// With no conversation for the group, nothing is stored and conversationKey keeps its
		// previous value.
		if (mConversation == null)
		{
			LogHelper.logError(groupDetail.TAG, "clickSetGroupMsgSwitchBtn >-- mConversation = null");
			return;
		}

		long mConversationId = mConversation.getThreadId();

		// Example: thread 42 gives the key msg_notice_group_42. The key is also kept on the detail
		// screen.
		groupDetail.conversationKey = "msg_notice_group_" + mConversationId;

		if (isChecked == true)
		{
			PrefsCache.getPrefs(groupDetail.activity, "msg_notice").putInt(groupDetail.conversationKey,
					0);
		}
		else
		{
			PrefsCache.getPrefs(groupDetail.activity, "msg_notice").putInt(groupDetail.conversationKey,
					2);
		}
	}
}
