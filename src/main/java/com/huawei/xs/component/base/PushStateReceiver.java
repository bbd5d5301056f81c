/*
 * Logs the outcome of push enable or disable requests that arrive as local broadcasts, using
 * AppBase's tag.
 */
package com.huawei.xs.component.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class PushStateReceiver extends BroadcastReceiver
{

	final AppBase app;

	PushStateReceiver(AppBase app)
	{
		this.app = app;
	}
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Missing extras read as -1, so a missing push_type counts as disable and a missing
		// push_state counts as failure; only 0 means enable or success.
		int pushState = intent.getIntExtra("push_state", -1);

		if (intent.getIntExtra("push_type", -1) == 0)
		{
			if (pushState == 0)
			{
				LogHelper.logError(this.app.tag, "pushStateChangedReceiver enable push successfully");
			}
			else
			{
				LogHelper.logError(this.app.tag, "pushStateChangedReceiver enable push unsuccessfully");
			}
		}
		else
		{
			if (pushState == 0)
			{
				LogHelper.logError(this.app.tag, "pushStateChangedReceiver disable push successfully");
			}
			else
			{
				LogHelper.logError(this.app.tag, "pushStateChangedReceiver disable push unsuccessfully");
			}
		}
	}

}
