package com.huawei.xs.component.messaging.adapter.listener;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;

/**
 * 消息转发处理接口
 * 
 */
public interface ForwardCallback {
	/**
	 * 将消息转发给对话
	 * 
	 * @param conversation
	 * @param message
	 */
	void onForward(Conversation conversation, BaseMessage message);
}
