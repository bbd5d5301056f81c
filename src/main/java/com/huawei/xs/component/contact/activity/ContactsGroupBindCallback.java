/*
 * Updates the grouped list's header for a group position: it shows the adapter's label for that
 * group and a left icon for its expanded or collapsed state.
 */
package com.huawei.xs.component.contact.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ItemClickListener;

/**
 * 群组绑定回调
 */
final class ContactsGroupBindCallback implements ItemClickListener {
	final FRA_UCContactsGroup group;

	ContactsGroupBindCallback(FRA_UCContactsGroup group) {
		this.group = group;
	}

	@Override
	public final void onItemClick(View view, int groupPosition) {
		// The header TextView is looked up once, from the first view passed in, and cached on the
		// fragment; later calls reuse it whatever view they receive.
		if (null == group.headerTitle) {
			group.headerTitle = (TextView) view.findViewById(ResourceIds.text);
		}
		group.headerTitle.setText(group.mGroupListAdapter.getGroupLabel(groupPosition));
		Drawable img = null;
		if (group.expListView.isGroupExpanded(groupPosition)) {
			img = group.expanddrawable;
		} else {
			img = group.collapseddrawable;
		}
		group.headerTitle.setCompoundDrawables(img, null, null, null);
	}
}
