/*
 * Reacts to contact-change events on the recommended contacts screen. An update shows the
 * searching dialog. A load dismisses that dialog and asks ContactQuery to fetch groups into the
 * contacts fragment's listener. A removal dismisses the dialog, hides the recommend button, and
 * shows a no-more-friends toast.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.ContactChangeListener;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.contact.eab.ContactQuery;

final class RecommendedContactsCallback implements ContactChangeListener {
	
	final ACT_UCRecommendedContacts activity;
	
	RecommendedContactsCallback(ACT_UCRecommendedContacts activity){
		this.activity = activity;
	}
	
	@Override
	public final void onContactsUpdated() {
		activity.showSearchingDialog();
	}

	@Override
	public final void onContactsLoaded() {
		activity.dismissSearchingDialog();
		ContactQuery.fetchGroups(activity.contactsFragment.contactListener);
	}

	@Override
	public final void onContactsRemoved() {
		activity.dismissSearchingDialog();
		
		//隐藏点击布局
		activity.recommendButton.setVisibility(View.GONE);
		NetworkUtil.showCustomToast(activity.activity, ComponentResourceIds.str_contact_recommend_friend_no_more_002,
				0);
	}

}
