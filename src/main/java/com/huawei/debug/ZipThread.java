/*
 * Calls LogMailer.sendLog with the page's activity off the main thread, ignores any exception,
 * then finishes the activity if still attached.
 */
package com.huawei.debug;

final class ZipThread extends Thread {
	final ZipPage page;
	ZipThread(ZipPage page) {
		this.page = page;
	}
	@Override
	public final void run() {
		try {
			LogMailer.sendLog(this.page.activity); 
		} catch (Exception e) {
        }
		if (this.page.activity != null) {
			this.page.activity.finish();
        }
    }
}
