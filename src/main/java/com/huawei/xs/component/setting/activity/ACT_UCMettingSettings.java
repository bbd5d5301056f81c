/*
 * Meeting settings screen with one switch for auto-starting video. initViews binds the title bar
 * and switch, initListeners attaches a close listener and a switch-state listener, and initData
 * sets the title and loads the stored switch value.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

/**
 * <b>描述:</b>会议设置页面<br>
 * 
 */
public class ACT_UCMettingSettings extends ACT_Base {

	/** 标题栏 */
	private XSPTitlebarView titleBar;

	/** 自动开启视频开关 */
	private XSPSwitchItemView autoVideoSwitch;

	@Override
	protected final void initViews() {
		super.setContentView(SettingLayouts.setting_activity_006_meeting);

		titleBar = (XSPTitlebarView) super
				.findViewById(SettingResourceIds.meeting_set_titleLayout);

		autoVideoSwitch = (XSPSwitchItemView) super
				.findViewById(SettingResourceIds.auto_video_start);
	}

	@Override
	protected final void initListeners() {
		titleBar.setOnTitleBarClickEvent(new SettingsCloseListener(this));
		// The listener goes on the inner switch window, not on the item view.
		autoVideoSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(
				new SettingsVideoSwitchListener(this));
	}

	@Override
	protected final void initData() {
		titleBar.setTitle(getString(StringRes.str_setting_sub_entrance_meeting_settings_002_005));
		// The preferences file has to be chosen with init before getBoolean reads from it.
		PrefsHelper.init(this, "AUTO_LAUNCH_VIDEO_IN_MEETING");
		// If no value has been stored yet, the default true applies, so the switch shows as on.
		boolean auto = PrefsHelper.getBoolean("AUTO_LAUNCH_VIDEO", true);
		autoVideoSwitch.getSwitchWindow().setSwitchState(auto);
	}
}
