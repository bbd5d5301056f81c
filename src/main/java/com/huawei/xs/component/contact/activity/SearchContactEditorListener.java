/*
 * Editor-action handler for the search field that runs searchFragment.onSearch with the field's
 * current text.
 */
package com.huawei.xs.component.contact.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 搜索键事件
 */
 final class SearchContactEditorListener implements TextView.OnEditorActionListener {
	final ACT_UCSearchContact activity;
	
	SearchContactEditorListener(ACT_UCSearchContact parent){
		this.activity = parent;
	}

	/**
	 * 通讯录联系人查找事件
	 */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL also covers a hardware Enter key. Returning true consumes the action, while any
		// other action returns false so that default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_NULL) {
			activity.searchFragment.onSearch(v.getText().toString());
			return true;
		}
		return false;
	}
}
