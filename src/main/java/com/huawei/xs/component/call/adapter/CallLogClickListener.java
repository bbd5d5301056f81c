/*
 * Reports a tap on a call log row's quick-call area to the adapter's listener. The listener is
 * read at click time, so one set after binding still receives the tap; with none set, the tap does
 * nothing. The intent goes straight to onIntentReceived and is never broadcast. It carries
 * peer_num, the uri and the record status under callLogTypeKey.
 */
package com.huawei.xs.component.call.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.log.LogHelper;

final class CallLogClickListener implements View.OnClickListener {
	final CallLogAdapter adapter;
	final String peerNumber;
	final String uri;
	final CallRecord callLog;
	
	CallLogClickListener(CallLogAdapter adapter, String peerNumber, String uri, CallRecord callLog) {
		this.adapter = adapter;
		this.peerNumber = peerNumber;
		this.uri = uri;
		this.callLog = callLog;
	}
	
	@Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            Intent intent = new Intent("EVENT_ITEM_BUTTON_CLICK");
            intent.putExtra("peer_num", peerNumber);
            intent.putExtra("uri", uri);
            intent.putExtra(CallLogAdapter.callLogTypeKey, callLog.getStatus());
            adapter.listener.onIntentReceived(intent);
            
            LogHelper.logDebug("Tag","btnQuickCall onclick");
        }
    }
}
