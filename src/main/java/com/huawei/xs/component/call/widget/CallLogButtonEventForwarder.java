/*
 * Relays a button click inside a call log row to the list's event listener. It rebuilds the intent
 * so that only the peer number, the URI and the call log type go on.
 */
package com.huawei.xs.component.call.widget;

import android.content.Intent;
import com.huawei.xs.component.call.adapter.CallLogAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;

final class CallLogButtonEventForwarder
  implements IntentListener
{
  final XSPCallLogList callLogList;

  CallLogButtonEventForwarder(XSPCallLogList callLogList)
  {
    this.callLogList = callLogList;
  }

  @Override
  public final void onIntentReceived(Intent intent)
  {
    // Other actions are dropped, and so is every click while the list has no listener, so nothing
    // is queued for later.
    if ((!"EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) || (this.callLogList.eventListener == null))
      return;
    Intent forwarded = new Intent("EVENT_ITEM_BUTTON_CLICK");
    forwarded.putExtra("peer_num", intent.getStringExtra("peer_num"));
    forwarded.putExtra("uri", intent.getStringExtra("uri"));
    // The type is read under the adapter's key and rewritten under the list's key; a missing value
    // becomes -1.
    forwarded.putExtra(XSPCallLogList.defaultTag, intent.getIntExtra(CallLogAdapter.callLogTypeKey, -1));
    this.callLogList.eventListener.onIntentReceived(forwarded);
  }
}
