/*
 * Shows a single-select picker over local address-book contacts for the call supplement flow.
 * initViews binds the title bar and the contacts fragment, initListeners attaches the title bar
 * handler, and initData sets the title, registers a listener with NativeContactManager and starts
 * the local contact fetch, which delivers results to the fragment's own listener. initData relies
 * on the fields set in initViews. The listener added in initData is removed in onDestroy.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.call.CallListener;
import com.huawei.xs.component.base.itf.call.NativeContactManager;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;

/**
 * 补充卡单选本地通讯录联系人（从本地通讯录）入口Activity
 */
public class ACT_UCSelectSingleNativeContactsInCallSupplement extends ACT_Base
{
	XSPTitlebarView titleBar;
	FRA_Contacts contactsFragment;
	NativeContactManager nativeContactService;
	// 事件监听器
	CallListener nativeContactListener = new SingleSupplementHolder(this);

	@Override
	protected final void initViews()
	{
		setContentView(LayoutResources.contact_activity_015_native_contact_single_select);
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
		contactsFragment = (FRA_Contacts) getSupportFragmentManager().findFragmentById(ResourceIds.f_selected_contacts);
	}

	@Override
	protected final void initListeners()
	{
		titleBar.setOnTitleBarClickEvent(new SingleSupplementBarListener(this));
	}

	@Override
	protected final void initData()
	{
		// 标题
		titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_single_native_contact_001_005));

		// 初始化
		nativeContactService = NativeContactManager.getInstance();
		// Registration goes through the static addListener even though the instance is kept in
		// nativeContactService; the same listener object must be passed to removeListener in
		// onDestroy.
		NativeContactManager.addListener(nativeContactListener);
		// 加载本地通讯录数据
		ContactQuery.fetchLocalContacts(contactsFragment.contactListener);
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// 释放资源
		NativeContactManager.removeListener(nativeContactListener);
	}
}
