/*
 * Starts a login when the button is tapped. It reports the user info to any event listener, then
 * takes the Uportal path or a direct IMS login, and clears the logged-out preference.
 */
package com.huawei.xs.component.login.widget;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.login.prefs.LoginPrefs;

final class LoginClickListener implements android.view.View.OnClickListener {

	final WidgetLogin outer;

	LoginClickListener(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View view) {
		if (outer.eventListener != null) {
			Intent intent = new Intent(
					"com.huawei.xs.component.login.widget.EVENT_STARTED_LOGIN");
			intent.putExtra(
					"com.huawei.xs.component.login.widget.PARAM_USER_INFO",
					outer.getUserInfo());
			outer.eventListener.onIntentReceived(intent);
		}
		// uportalConnected is reset before each attempt; LoginCancelListener sets it to true.
		outer.uportalConnected = false;
		if (outer.uportalLogin) {
			outer.loginUportal();
		} else {
			outer.login();
		}
		LoginPrefs.setLoginOut(outer.context, false);
	}
}
