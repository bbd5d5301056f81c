/*
 * Confirm button of the file send dialog. It closes the owner's alert dialog, then posts a
 * MenuFuncFileSendTask to a handler on the current thread, so the send runs after this click
 * returns.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncFileSendListener implements OnClickListener{
	final MenuFuncFile owner;

	MenuFuncFileSendListener(MenuFuncFile owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.alertDialog.dismissDialog();
		Handler handler = new Handler();
		handler.post(new MenuFuncFileSendTask(this));
	}
}
