/*
 * Lets the call supplement pick one contact from UC friends or the address book. initData
 * registers listeners on ContactChangeDispatcher, the CallbackManager singleton and
 * NativeContactManager, then fetches friends into a further callback. onDestroy removes the first
 * three. When a child page returns request 1101 with RESULT_OK or 2003, onActivityResult turns the
 * returned UcContact or ContactNumber into a new one-item selection on the contacts fragment. It
 * then toasts the contact's name and refreshes the count on the confirm button.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.call.CallListener;
import com.huawei.xs.component.base.itf.call.NativeContactManager;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.component.contact.eab.ContactsCallback;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactListCallback;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 补充卡-选择单个联系人（从UC联系人/本地通讯录）入口Activity
 */
public class ACT_UCSelectSingleUCContactsInCallSupplement extends ACT_Base
{
	private static final String TAG = ACT_UCSelectSingleUCContactsInCallSupplement.class.getSimpleName();

	// 标题栏的View
	XSPTitlebarView titleBar;

	// 通讯录页面
	FRA_Contacts contactsFragment;

	// UC联系人服务
	CallbackManager ucContactService;

	// 本地通讯录服务
	NativeContactManager nativeContactManager;

	// 联系人服务
	private ContactChangeDispatcher contactService;
	// 事件监听器
	ContactListCallback contactServiceListener = new SingleUCSupplementContactsListener(this);

	// 本地通讯录事件回调监听器
	CallListener nativeContactListener = new SingleUCSupplementHolder(this);

	// UC事件监听器
	CompleteListener ucContactListener = new SupplementSearchAction(this);

	// 联系人服务事件监听器
	ContactsCallback contactCallListener = new SupplementContactsListener(this);

	/** 隐藏标题栏 */
	static void hideTitleBar(ACT_UCSelectSingleUCContactsInCallSupplement supplement)
	{
		// Static so that listener classes holding the activity can hide the bar; onResume makes it
		// visible again.
		supplement.titleBar.setVisibility(View.GONE);
	}

	@Override
	protected final void initViews()
	{
		// 设置主题
		setContentView(LayoutResources.contact_activity_014_meeting_contact_single_select);

		// 标题栏
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);

		// 获取通讯录FRA
		contactsFragment = (FRA_Contacts) getSupportFragmentManager().findFragmentById(
				ResourceIds.f_selected_contacts);
	}

	@Override
	protected final void initListeners()
	{
		// 标题栏监听
		titleBar.setOnTitleBarClickEvent(new SingleUCSupplementBarListener(this));
	}

	@Override
	protected final void initData()
	{
		// 标题栏
		titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_contact_001_013));

		/* 初始化联系人服务，并注册事件监听器 */
		contactService = ContactChangeDispatcher.getInstance();
		contactService.addListener(contactServiceListener);

		/* 初始化UC联系人服务，并注册事件监听器 */
		ucContactService = CallbackManager.getInstance();
		ucContactService.setCallback(ucContactListener);

		/* 初始化本地通讯录服务，并注册事件监听器 */
		nativeContactManager = NativeContactManager.getInstance();
		// The native listener is added through the static method, while the fetched instance is
		// kept in nativeContactManager.
		NativeContactManager.addListener(nativeContactListener);

		// 加载联系人数据
		ContactQuery.fetchFriends(contactCallListener);
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy()
	{
		// 解除注册事件监听器
		contactService.removeListener(contactServiceListener);
		ucContactService.clearCallback();
		// Removes the listeners added in initData; each service field must already be set, so this
		// relies on initData having run.
		NativeContactManager.removeListener(nativeContactListener);

		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		LogHelper.logDebug(TAG, "-->callSupplement onActivityResult() transfer selected contact requestCode = "
				+ requestCode + " , resultCode = " + resultCode);

		// Result code 2003 is accepted alongside RESULT_OK, and only request 1101 is handled;
		// anything else is ignored.
		if ((RESULT_OK == resultCode || 2003 == resultCode))
		{
			if (1101 == requestCode)
			{
				// 选中的联系人
				Serializable contact = data.getSerializableExtra("intent_param_selected_contact");

				// 新的联系人列表
				ArrayList newContacts = new ArrayList();

				if (contact instanceof UcContact)
				{
					UcContact uc = (UcContact) contact;
					// The key is the chosen peer number when one is set, otherwise the account;
					// for example, account acct1 with an empty selectedPeerNum gives key acct1.
					String key =
							TextUtils.isEmpty(uc.selectedPeerNum) ? uc.account : uc.selectedPeerNum;
					if (ContactUtil.containsContact(key, newContacts))
					{
						ToastHelper.showToast(activity,
								ComponentResourceIds.str_contact_alert_008_009);
						return;
					}
					// 获取本地联系人信息
					UcContact constact = contactsFragment.findContactByAccount(uc.account);
					// When the fragment already holds a contact with this account, that instance
					// is reused with the returned peer number copied onto it, so the selection
					// matches the fragment's own objects; otherwise the returned object is used as
					// is.
					if (constact != null)
					{
						constact.selectedPeerNum = uc.selectedPeerNum;

						// 将重复项移除
						int position = newContacts.indexOf(constact);
						if (-1 != position)
						{
							newContacts.remove(position);
						}
					}
					else
					{
						constact = uc;
					}

					// 将新的联系人保存到列表
					newContacts.add(0, constact != null ? constact : uc);

					// newContacts is created empty in this method, so the fragment's selection
					// becomes exactly the one picked contact and any earlier selection is dropped.
					contactsFragment.selectedContacts = newContacts;
					contactsFragment.updateSelection(newContacts);
					// 获取本地联系人数据
					String contactName = ContactDataUtil.getContactDisplayName(constact.uri);
					// The address-book name looked up by the contact's uri wins; the UcContact
					// name is used when that lookup gives null or an empty string.
					String displayName =
							TextUtils.isEmpty(contactName) ? constact.name : contactName;
					ToastHelper.showToast(activity, getString(
							ComponentResourceIds.str_contact_alert_008_004, displayName));
					// With the single new item, the confirm button reads the OK label followed by
					// (1).
					updateCountText(newContacts);
				}
				else if (contact instanceof ContactNumber)
				{
					ContactNumber number = (ContactNumber) contact;
					if (ContactUtil.containsContact(number.getNumber(), newContacts))
					{
						ToastHelper.showToast(activity,
								ComponentResourceIds.str_contact_alert_008_009);
						return;
					}

					// 将新的联系人保存到列表
					newContacts.add(0, number);
					contactsFragment.selectedContacts = newContacts;
					contactsFragment.updateSelection(newContacts);
					String normalizedNumber = number.getNormalizedNumber();
					// The toast shows the normalized form of the number, not the raw one.
					ToastHelper.showToast(activity, getString(
							ComponentResourceIds.str_contact_alert_008_004, normalizedNumber));
					updateCountText(newContacts);
				}
				else
				{
					// Any other extra type, including a missing one, only shows a toast and leaves
					// the selection unchanged.
					ToastHelper.showToast(activity,
							ComponentResourceIds.str_contact_alert_008_008);
				}
			}
		}
	}

	/** 更新确定按钮上的文字 */
	final void updateCountText(ArrayList newContacts)
	{
		// 获取确定按钮
		TextView cmfButton = titleBar.getRightLabelView();
		// A null or empty list gives the plain OK label; a two-item list gives the OK label
		// followed by (2).
		if (newContacts == null || newContacts.isEmpty())
		{
			cmfButton.setText(getText(ComponentResourceIds.str_base_action_other_ok_1));
		}
		else
		{
			cmfButton.setText(getText(ComponentResourceIds.str_base_action_other_ok_1) + "(" + newContacts.size()
					+ ")");
		}
	}

	@Override
	protected void onResume()
	{
		// Same as the single-select page: the title bar is shown again on every resume after a
		// possible hideTitleBar call.
		titleBar.setVisibility(View.VISIBLE);

		super.onResume();
	}
}
