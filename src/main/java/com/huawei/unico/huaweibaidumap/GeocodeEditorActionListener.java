package com.huawei.unico.huaweibaidumap;

import android.view.KeyEvent;
import android.widget.TextView;

final class GeocodeEditorActionListener implements TextView.OnEditorActionListener {
	final LocationActivity activity;

	GeocodeEditorActionListener(LocationActivity activity) {
		this.activity = activity;
	}

	/**
	 * 输入框的回车按钮事件
	 * 查询输入框中输入的地址
	 * @param textView 输入框的控件
	 * @param actionId 动作ID
	 * @param keyEvent 触发事件
	 * @return true 事件已处理
	 */
	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Any editor action, not only Enter, looks up the trimmed text, even when empty. Returning
		// true stops the default IME action.
		LocationActivity.searchPoi(activity, textView.getText().toString().trim());
		return true;
	}
}
