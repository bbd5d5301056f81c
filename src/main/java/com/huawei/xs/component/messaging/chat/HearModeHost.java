package com.huawei.xs.component.messaging.chat;

/**
 * Callbacks from HearModeUtil. While isBusy is true, no route or screen change happens.
 */
public interface HearModeHost {

	boolean isBusy();

	void onStateChanged(int type, int value);
	
	void onCallStateChanged(int type, String number, int value);

}
