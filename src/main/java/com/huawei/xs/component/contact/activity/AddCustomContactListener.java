/*
 * Handles the title-bar buttons of the add-custom-contact screen by acting on the
 * ACT_AddCustomContact it is built with. The confirm button checks for a name first and then for a
 * phone number, and stops at the first one missing with a short toast. Only when both are present
 * does it either save the edited contact or start group selection, depending on the activity's
 * isEditMode flag. Back hides the soft keyboard before finishing the activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 添加联系人的各种按钮的监听器
 */
 final class AddCustomContactListener implements TitleBarListener {
	final ACT_AddCustomContact activity;
	
	AddCustomContactListener(ACT_AddCustomContact parent){
		activity = parent;
	}

	/**
	 * 左侧按钮点击事件
	 */
	@Override
	public final void onLeftClick(View view) {
		
	}
	
	/**
	 * 右侧的确定按钮
	 */
	@Override
	public final void onRightClick(View view) {
		// 判断是否有名字
		if (!ACT_AddCustomContact.hasName(activity))
		{
			Toast.makeText(activity.getApplicationContext(), ComponentResourceIds.str_contact_action_add_custom_contact_fail_no_name, 
					Toast.LENGTH_SHORT).show();
			// 判断是否有号码
		}
		else if (!ACT_AddCustomContact.hasPhoneNumber(activity))
		{
			Toast.makeText(activity.getApplicationContext(), ComponentResourceIds.str_contact_action_add_custom_contact_fail_no_phone, 
					Toast.LENGTH_SHORT).show();
			// 如果是编辑模式
		}
		else if (activity.isEditMode)
		{
			ACT_AddCustomContact.saveEditedContact(activity);
			KeyboardUtil.hideSoftInput(activity);
			// 执行添加方法
		}
		else
		{
			// New contacts go on to group selection instead of being saved here, and the keyboard
			// is left as it is on this path.
			ACT_AddCustomContact.startSelectGroup(activity);
		}
	}
	
	/**
	 * 右侧向左的箭头按钮点击事件
	 */
	@Override
	public final void onBackClick() {
		// 隐藏软键盘
		KeyboardUtil.hideSoftInput(activity);
		activity.finish();
	}
}
