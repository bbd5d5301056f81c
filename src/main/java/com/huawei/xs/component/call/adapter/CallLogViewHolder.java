/*
 * Caches one call log row's child views in its tag, so CallLogAdapter skips findViewById on
 * recycled rows.
 */
package com.huawei.xs.component.call.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CallLogViewHolder {
	public ImageView callTypeIcon;
	public TextView nameText;
	public TextView numberText;
	public ImageView videoIcon;
	public TextView timeText;
	public RelativeLayout quickCallSection; //R.id.dial_quick_call_section: 点击该区域呼叫
}
