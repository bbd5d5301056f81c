/*
 * Forward callback that sends the announcement detail screen's shown title and content as one text
 * message to the chosen conversation.
 */
package com.huawei.xs.component.messaging.activity;

import android.widget.Toast;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.adapter.listener.ForwardCallback;

final class DetailSendListener
	implements ForwardCallback
{

	final ACT_UCEnterpriseAnnouncementDetail detail;

	DetailSendListener(ACT_UCEnterpriseAnnouncementDetail detail)
	{ 
		super();
		this.detail = detail;
	}

	@Override
	public final void onForward(Conversation conv, BaseMessage message)
	{
		// The text comes from the views on screen, title and content joined by a newline; e.g.
		// title "Notice" and content "Closed" send "Notice\nClosed".
		String messageContent = detail.titleView.getText().toString() + "\n" + detail.contentView.getText().toString();

		FileMessage msg = conv.sendText(messageContent);
		// The sent toast appears only when sendText returns a message.
		if (msg != null)
		{
			Toast.makeText(detail.activity, ComponentResourceIds.str_messaging_status_sent_007_002, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
