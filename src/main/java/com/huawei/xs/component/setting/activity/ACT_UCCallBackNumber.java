/*
 * Lets the user choose which of their own numbers, mobile or fixed, is used as the callback
 * number. initData looks up the account's contact through UportalApi and EabApi and reads the
 * current choice from the SELECTED_NUMBER_FLAG intent extra. From that it sets selectedNumber, the
 * two boolean flags and the two check icons. Those fields are package-visible, so the click
 * listeners created with this activity can reach them. A number missing from the contact hides its
 * whole row.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;

public class ACT_UCCallBackNumber extends ACT_Base {

	private XSPTitlebarView titleBar;

	private XSPInfoItemView mobileItem;

	private XSPInfoItemView extensionItem;

	private TextView mobileText;

	private TextView extensionText;

	ImageView mobileSelectIcon;

	ImageView extensionSelectIcon;

	/**
	 * Starts true to match the default flag. initData overwrites both booleans and always leaves
	 * them opposite to each other.
	 */
	boolean mobileSelected = true;

	boolean extensionSelected = false;

	/**
	 * 1 means mobile; any other value is treated as the extension.
	 */
	int selectedFlag;

	String selectedNumber;

	private final String prefName = "DEFAULT_APP_CALL_BACK_PREF";

	private final String selectedFlagKey = "SELECTED_NUMBER_FLAG";

	private final String selectedNumberKey = "SELECTED_NUMBER";

	private final int mobileFlag = 1;

	private final int extensionFlag = 2;

	private String userNumber;

	private UcContact phoneInfo;

	String mobileNumber;

	String fixedNumber;

	@Override
	protected final void initViews() {
		this.setContentView(SettingLayouts.setting_activity_019_callback_number);

		titleBar = (XSPTitlebarView) this
				.findViewById(SettingResourceIds.callback_setting_titleLayout);
		mobileItem = (XSPInfoItemView) this
				.findViewById(SettingResourceIds.mobile);
		extensionItem = (XSPInfoItemView) this
				.findViewById(SettingResourceIds.extension);
		mobileText = (TextView) this
				.findViewById(SettingResourceIds.mobile_text);
		extensionText = (TextView) this
				.findViewById(SettingResourceIds.extension_text);
		mobileSelectIcon = (ImageView) this
				.findViewById(SettingResourceIds.select_mobile);
		extensionSelectIcon = (ImageView) this
				.findViewById(SettingResourceIds.select_extension);
	}

	@Override
	protected final void initListeners() {
		titleBar.setOnTitleBarClickEvent(new CallBackNumberDialogCallback(this));
		mobileItem.setOnClickListener(new CallBackSelectFirstListener(this));
		extensionItem.setOnClickListener(new CallBackSelectSecondListener(this));
	}

	@Override
	protected final void initData() {

		// The account is turned into URI form and used as the key for the EabApi contact lookup.
		userNumber = NumberUtils.toUri(UportalApi.getUserAccount());
		phoneInfo = new UcContact(EabApi.getContact(userNumber));
		mobileNumber = phoneInfo.mobilePhone;
		fixedNumber = phoneInfo.fixedPhone;
		// Example: with no extra the flag is 1, so the mobile row is marked and selectedNumber is
		// mobileNumber; with 2 the extension row is marked instead.
		selectedFlag = this.getIntent().getIntExtra(selectedFlagKey, mobileFlag);
		if (selectedFlag == mobileFlag) {
			mobileSelected = true;
			extensionSelected = false;
			selectedNumber = mobileNumber;
			mobileSelectIcon.setVisibility(View.VISIBLE);
			extensionSelectIcon.setVisibility(View.INVISIBLE);
		} else {
			mobileSelected = false;
			extensionSelected = true;
			selectedNumber = fixedNumber;
			mobileSelectIcon.setVisibility(View.INVISIBLE);
			extensionSelectIcon.setVisibility(View.VISIBLE);
		}
		// Runs after the selection branch. If the selected number is null, its icon ends up hidden
		// as well and selectedNumber stays null.
		if (null != mobileNumber) {
			mobileText.setText(mobileNumber);
		} else {
			mobileItem.setVisibility(View.INVISIBLE);
			mobileSelectIcon.setVisibility(View.INVISIBLE);
			mobileText.setVisibility(View.INVISIBLE);
		}
		if (null != fixedNumber) {
			extensionText.setText(fixedNumber);
		} else {
			extensionItem.setVisibility(View.INVISIBLE);
			extensionSelectIcon.setVisibility(View.INVISIBLE);
			extensionText.setVisibility(View.INVISIBLE);
		}
	}
}
