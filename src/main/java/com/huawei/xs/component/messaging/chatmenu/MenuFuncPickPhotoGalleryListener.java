/*
 * Gallery entry of the photo popup. It dismisses the owner's popup window first, then calls
 * MenuFuncPickPhoto.pickPhotos with the owner.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.view.View;
import android.view.View.OnClickListener;

final class MenuFuncPickPhotoGalleryListener implements OnClickListener{
	final MenuFuncPickPhoto owner;

	MenuFuncPickPhotoGalleryListener(MenuFuncPickPhoto owner){
		this.owner=owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.popupWindow.dismiss();
		MenuFuncPickPhoto.pickPhotos(owner);
	}
}
