/*
 * Deletes the log directory's contents on click, then finishes the page's activity even if a
 * deletion failed.
 */
package com.huawei.debug;

import android.view.View;

final class ClearLogClickListener implements View.OnClickListener {
	final LogEmailPage page;
	ClearLogClickListener(LogEmailPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		LogEmailPage.clearLogs();
		this.page.activity.finish();
	}
}
