/*
 * Shows a single-select picker over UC friends. initViews binds the title bar and contacts
 * fragment, and hides the fragment's search field when the intent carries the forward flag.
 * initData sets the title, fetches friends into the fragment's listener and installs a callback on
 * the CallbackManager singleton, which onDestroy clears. hideTitleBar lets collaborators holding
 * the page hide the bar, and onResume shows it again. A RESULT_OK result for request 1100 is
 * passed back unchanged and the page finishes.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;

/**
 * ACT_UCSelectSingleUCContact.java
 *
 * @Description: 单选UC联系人（从UC联系人）入口页面
 */
public class ACT_UCSelectSingleUCContact extends ACT_Base
{

	// UC联系人服务
	CallbackManager ucContactService;

	// 标题栏
	XSPTitlebarView titleBar;

	// 通讯录页面
	private FRA_Contacts contactsFragment;

	// 事件监听器
	CompleteListener ucContactListener = new SingleUCSearchAction(this);

	/** 隐藏标题栏 */
	static void hideTitleBar(ACT_UCSelectSingleUCContact page)
	{
		page.titleBar.setVisibility(View.GONE);
	}

	@Override
	protected final void initViews()
	{
		// 设置主题
		setContentView(LayoutResources.contact_activity_010_uc_contact_single_select);

		// 标题栏
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);

		// 获取通讯录FRA
		contactsFragment = (FRA_Contacts) getSupportFragmentManager().findFragmentById(
				ResourceIds.f_uc_contacts);

		// 通过intent传递的标志判断是否来自于转发，转发时取消搜索功能
		Intent tmpIntent = getIntent();
		String forwordFlag = tmpIntent.getStringExtra("forword");
		// Search is hidden only when the "forword" extra equals FORWORD_SINGLE_UC_CONATCTS
		// exactly; a missing extra yields null and leaves search visible.
		if (!(TextUtils.isEmpty(forwordFlag))
				&& "FORWORD_SINGLE_UC_CONATCTS".equals(forwordFlag))
		{
			contactsFragment.searchEdit.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initListeners()
	{
		// 标题栏监听
		titleBar.setOnTitleBarClickEvent(new SingleUCBarListener(this));
	}

	@Override
	protected final void initData()
	{
		// 标题栏
		titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_single_uc_contact_001_007));

		// 获取UC通讯录数据
		ContactQuery.fetchFriends(contactsFragment.contactListener);

		ucContactService = CallbackManager.getInstance();
		// The singleton holds this page's callback until onDestroy clears it, so onDestroy relies
		// on initData having set ucContactService.
		ucContactService.setCallback(ucContactListener);
	}

	@Override
	protected void onResume()
	{
		// Restores the title bar each time the page comes back to the foreground, undoing any
		// hideTitleBar call made while it was covered.
		titleBar.setVisibility(View.VISIBLE);

		super.onResume();
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy()
	{
		ucContactService.clearCallback();

		super.onDestroy();
	}
	
    /** {@inheritDoc} */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Any other request code, or a result other than RESULT_OK, is ignored and the page stays
    	// open.
    	if (RESULT_OK == resultCode && 1100 == requestCode)
        {
            setResult(RESULT_OK, data);
            finish();
        }
 
    }
}
