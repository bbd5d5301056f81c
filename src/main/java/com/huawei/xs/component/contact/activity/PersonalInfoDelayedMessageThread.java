/*
 * Background thread that posts an empty message with what 0 to the fragment's asyncHandler,
 * delayed by 1000 milliseconds.
 */
package com.huawei.xs.component.contact.activity;

final class PersonalInfoDelayedMessageThread extends Thread {
	final FRA_UCContactPersonalInfo info;

	PersonalInfoDelayedMessageThread(FRA_UCContactPersonalInfo info) {
		this.info = info;
	}

	@Override
	public final void run() {
		info.asyncHandler.sendEmptyMessageDelayed(0, 1000L);
	}
}
