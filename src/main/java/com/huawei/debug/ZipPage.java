/*
 * Shows a waiting message and starts a ZipThread, which calls LogMailer.sendLog with this page's
 * activity and then finishes it.
 */
package com.huawei.debug;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ZipPage extends DebugPage {
	
	@Override
	public final void attach(Activity activity) {
		super.attach(activity);
		
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		LinearLayout page_linearLayout = new LinearLayout(activity);
		page_linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		// This layout replaces the activity's content, and the thread is started only after the
		// message view has been set.
		this.activity.setContentView(page_linearLayout, ll);
		
		LinearLayout.LayoutParams fillWrapParamsFill = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		// spacer
		TextView spacer = new TextView(activity);
		spacer.setText(" ");
		page_linearLayout.addView(spacer, fillWrapParamsFill);
		
		// title
		TextView title = new TextView(activity);
		title.setText("  If you not config system email, PLS config first.\r\n\r\n  Zip files, Waiting...");
		title.setTextColor(Color.BLACK);
		page_linearLayout.addView(title, fillWrapParamsFill);
		
		// Started from attach on the main thread; the activity stays open until the thread ends.
		ZipThread zipThread = new ZipThread(this);
		zipThread.start();
	}
	
	@Override
	public final void detach() {
		super.detach();
	}
}
