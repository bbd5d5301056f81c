/*
 * On each user name edit, reports the new text to any event listener. It then sets the login
 * button's background and clickability according to whether both fields hold text.
 */
package com.huawei.xs.component.login.widget;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.login.input.TextChangeListener;

final class UserNameChangeListener implements TextChangeListener {
	final WidgetLogin widget;

	UserNameChangeListener(WidgetLogin widget) {
		this.widget = widget;
	}

	@Override
	public final void onTextChanged(String text) {
		if (widget.eventListener != null) {
			Intent intent = new Intent(
					"com.huawei.xs.component.login.widget.EVENT_USER_NAME_CHANGED");
			intent.putExtra(
					"com.huawei.xs.component.login.widget.PARAM_USER_NAME",
					text);
			widget.eventListener.onIntentReceived(intent);
		}
		// Both fields are checked, not just the changed text, so an empty password also disables
		// the button. Unlike LoginButtonStyleListener, this swaps in a disabled background instead
		// of changing alpha.
		if (TextUtils.isEmpty(widget.accountEdit.getText())
				|| TextUtils.isEmpty(widget.passwordEdit.getText())) {
			widget.loginButton.setBackgroundResource(DrawableResourceIds.login_002_login_button_disabled);
			widget.loginButton.setClickable(false);
		} else {
			widget.loginButton.setBackgroundResource(DrawableResourceIds.login_002_login_button_selector);
			widget.loginButton.setClickable(true);
		}
	}
}
