/*
 * Click handler that asks RecommendedContacts for the next page of recommended contacts when
 * NetworkUtil reports a network. Without a network it only writes a debug log, and nothing is
 * shown to the user here.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.contact.eab.RecommendedContacts;

final class RecommendedContactsClickListener implements View.OnClickListener{
	final ACT_UCRecommendedContacts activity;
	
	RecommendedContactsClickListener(ACT_UCRecommendedContacts activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		boolean checkNetwork = NetworkUtil.checkNetwork(activity.activity);
		//判断网络是否可用
		if (!checkNetwork){
			//记录网络不可用
			LogHelper.d("ACT_UCRecommendedContacts","The net work is unavailable!");
		}else {
			RecommendedContacts.loadNextPage();
		}
	}

}
