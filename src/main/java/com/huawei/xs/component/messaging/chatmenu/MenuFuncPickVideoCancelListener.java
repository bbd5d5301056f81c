/*
 * Cancel button of the owner's video alert dialog; it only dismisses that dialog and sends
 * nothing.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncPickVideoCancelListener implements OnClickListener{
	final MenuFuncPickVideo owner;
	
	MenuFuncPickVideoCancelListener(MenuFuncPickVideo owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.alertDialog.dismissDialog();
	}
}
