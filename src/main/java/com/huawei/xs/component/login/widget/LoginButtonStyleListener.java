/*
 * Restyles the login button whenever watched text changes. The button is clickable at full opacity
 * only when both the account and password fields hold text; otherwise it is unclickable and
 * dimmed.
 */
package com.huawei.xs.component.login.widget;

import android.os.Build;
import android.text.TextUtils;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.login.input.TextChangeListener;

final class LoginButtonStyleListener implements TextChangeListener {
	final WidgetLogin widget;

	LoginButtonStyleListener(WidgetLogin widget) {
		this.widget = widget;
	}

	@Override
	public final void onTextChanged(String text) {
		// The selector background is set in both cases; only clickability and alpha differ.
		widget.loginButton.setBackgroundResource(DrawableResourceIds.login_002_login_button_selector);
		if (TextUtils.isEmpty(widget.accountEdit.getText())
				|| TextUtils.isEmpty(widget.passwordEdit.getText())) {
			widget.loginButton.setClickable(false);
			// setAlpha exists from API 11. The 0.8 opacity matches text alpha 204, since 0.8 × 255
			// = 204.
			if (Build.VERSION.SDK_INT >= 11) {
				widget.loginButton.setAlpha(0.8f);
				widget.loginButton.setTextColor(widget.loginButton
						.getTextColors().withAlpha(204));
			}
		} else {
			widget.loginButton.setClickable(true);
			if (Build.VERSION.SDK_INT >= 11) {
				widget.loginButton.setAlpha(1f);
				widget.loginButton.setTextColor(widget.loginButton
						.getTextColors().withAlpha(255));
			}
		}
	}
}
