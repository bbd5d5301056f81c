/*
 * Broadcast receiver that switches a composing-text view between an entering notice and the peer's
 * name. Each broadcast carries the peer address and a composing flag. The notice shows only when
 * that peer's number matches the view's conversation address and the flag is set.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;

final class ComposingReceiver
	extends BroadcastReceiver
{

	ComposingReceiver(XSWMessagingComposingText composingText)
	{
		super();
		this.composingText = composingText;
	}

	final XSWMessagingComposingText composingText;

	public final void onReceive(Context context, Intent intent)
	{
		Address2 address = (Address2)intent.getSerializableExtra("peer_info");
		boolean composing = intent.getBooleanExtra("composing_status", false);
		
		// A missing peer_info extra leaves the number empty instead of null before the comparison.
		String number = "";
		if(address != null)
		{
			number = address.getNumber();
		}
		
		String remote = composingText.conversation.getAddress();
		LogHelper.logDebug("mComposingReceiver", (new StringBuilder("peerNumber:")).append(number).append(" conNumber:").append(remote).append("compareUri-isComposing").append(NumberUtils.isSameNumber(number, remote)).append(composing).toString());
		// A mismatched number or a false flag restores the name. False is also the default when
		// composing_status is absent.
		if (NumberUtils.isSameNumber(number, remote) && composing)
			composingText.setText(ComponentResourceIds.str_messaging_text_show_entering_012_003);
		else
			composingText.setText(composingText.name);
	}
}
