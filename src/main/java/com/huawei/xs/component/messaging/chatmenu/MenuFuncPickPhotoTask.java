/*
 * Runnable that sends one image by calling the owner's sendImage with the path captured at
 * construction.
 */
package com.huawei.xs.component.messaging.chatmenu;

final class MenuFuncPickPhotoTask implements Runnable {
	final MenuFuncPickPhoto owner;
	final String path;
	
	MenuFuncPickPhotoTask(MenuFuncPickPhoto owner,String path){
		this.owner=owner;
		this.path=path;
	}
	
	@Override
	public final void run() {
		owner.sendImage(path);		
	}
}
