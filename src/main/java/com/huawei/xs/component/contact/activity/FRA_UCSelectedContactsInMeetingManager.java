package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.LayoutResources;

/**
 * 将被选的与会者的列表显示到GRIDVIEW控件
 */

public class FRA_UCSelectedContactsInMeetingManager extends FRA_UCSelectedContactsManager{
	/**
	 * The meeting variant uses its own layout, which must still hold every view id that initViews
	 * looks up.
	 */
	@Override
	protected final int getLayoutId() {
		return LayoutResources.contact_fragment_006_selected_meeting_contacts_manager;
	}
	
	@Override
	protected final void loadData() {
		super.loadData();
		// The add button opens manual entry here; the base class sets no listener on it.
		addButton.setOnClickListener(new ManualEnterClickListener(this));
	}
	
	@Override
	protected final void setListeners() {
		super.setListeners();
		// Undoes the GONE set in initViews, so only the meeting variant shows the add button.
		addButton.setVisibility(View.VISIBLE);
	}
}
