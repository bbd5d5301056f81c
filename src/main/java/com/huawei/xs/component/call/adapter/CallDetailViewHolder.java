/*
 * Caches one detail row's child views in its tag, so CallDetailAdapter skips findViewById on
 * recycled rows.
 */
package com.huawei.xs.component.call.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CallDetailViewHolder {
	public ImageView callTypeIcon;
	public TextView durationText;
	
	public TextView dateYmdText;
	public TextView dateText;
	public TextView typeText;

	public ImageView dividerTop;
	public ImageView dividerBottom;
	public RelativeLayout dateLayout;
}
