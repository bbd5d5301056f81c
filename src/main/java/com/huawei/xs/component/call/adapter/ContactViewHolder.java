/*
 * Caches a search row's views in its tag for reuse.
 */
package com.huawei.xs.component.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder {
	TextView nameText;
	TextView numberText;
	ImageView moreButton;
}
