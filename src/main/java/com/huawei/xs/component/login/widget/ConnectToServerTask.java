/*
 * Closes the waiting dialog and then hands off. An attached event listener gets a
 * connect-to-server intent; without one, the main screen starts and the current screen closes.
 */
package com.huawei.xs.component.login.widget;

import android.app.Activity;
import android.content.Intent;

final class ConnectToServerTask implements Runnable {
	final WidgetLogin outer;

	ConnectToServerTask(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		outer.waitingDialog.dismiss();
		if (outer.eventListener != null) {
			Intent intent = new Intent(
					"com.huawei.xs.component.login.widget.EVENT_CONNECT_TO_SEVER");
			outer.eventListener.onIntentReceived(intent);
		} else {
			Intent intent = new Intent();
			intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
			// Without a listener, outer.context must be an Activity, because the next line casts
			// it in order to finish it.
			outer.context.startActivity(intent);
			((Activity) outer.context).finish();
		}
	}
}
