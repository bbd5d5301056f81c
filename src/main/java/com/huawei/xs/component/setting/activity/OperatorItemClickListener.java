/*
 * Opens the suggestion screen for a tapped list row. The row's oper_info text goes in as the
 * "code" extra and its oper_name text as "opertype".
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.huawei.xs.component.setting.SettingResourceIds;

final class OperatorItemClickListener implements AdapterView.OnItemClickListener {
	final ACT_UCDetail activity;

	OperatorItemClickListener(final ACT_UCDetail activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both values are read from the row's displayed TextViews, not from adapter data.
		String option = ((TextView) view.findViewById(SettingResourceIds.oper_name)).getText().toString();
		String question = ((TextView) view.findViewById(SettingResourceIds.oper_info)).getText().toString();
		Intent intent = new Intent();
		intent.putExtra("code", question);
		intent.putExtra("opertype", option);
		intent.setClass(activity, ACT_UCSuggest.class);
		activity.startActivity(intent);

	}
}
