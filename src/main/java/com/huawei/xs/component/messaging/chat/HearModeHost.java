/*
 * Host callbacks HearModeUtil uses to check the screen and report route and screen changes.
 */
package com.huawei.xs.component.messaging.chat;

public interface HearModeHost {

	boolean isActivityGone();

	void handleAction(int action, int value);
	
	void resendMessage(int msgtype, String number, int attachType);

}
