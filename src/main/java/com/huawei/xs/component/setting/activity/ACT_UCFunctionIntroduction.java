/*
 * Plain screen for the function introduction. initViews loads the layout and binds the title bar,
 * initListeners gives the bar a close listener built with this activity, and initData sets the
 * localized title.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

/**
 * <b>描述:</b>功能介绍页面<br>
 * 
 */
public class ACT_UCFunctionIntroduction extends ACT_Base {

	/** 标题栏 */
	private XSPTitlebarView titleBar;

	/**
	 * titleBar is assigned in initViews, so that must run before this and initData.
	 */
	@Override
	protected final void initListeners() {
		// The listener receives the activity so it can act on it.
		titleBar.setOnTitleBarClickEvent(new FunctionIntroductionCloseListener(
				this));
	}

	@Override
	protected final void initData() {
		titleBar.setTitle(getString(StringRes.str_setting_sub_entrance_function_introduction_002_007));
	}

	@Override
	protected final void initViews() {
		super.setContentView(SettingLayouts.setting_activity_008_func_introduction);
		titleBar = (XSPTitlebarView) super
				.findViewById(SettingResourceIds.introduction_titleLayout);
	}
}
