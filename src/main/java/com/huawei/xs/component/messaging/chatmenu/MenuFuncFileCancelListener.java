/*
 * Dismisses the owning MenuFuncFile's alert dialog when its cancel button is pressed, without
 * sending anything.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncFileCancelListener implements OnClickListener{
	final MenuFuncFile owner;
	
	MenuFuncFileCancelListener(MenuFuncFile owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.alertDialog.dismissDialog();
	}
}
