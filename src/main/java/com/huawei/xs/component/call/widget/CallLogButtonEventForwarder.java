package com.huawei.xs.component.call.widget;

import android.content.Intent;
import com.huawei.xs.component.call.adapter.CallLogAdapter;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * Passes list item button clicks on to the list's own listener and drops every other action.
 */
final class CallLogButtonEventForwarder
  implements IntentListener
{
  final XSPCallLogList callLogList;

  CallLogButtonEventForwarder(XSPCallLogList callLogList)
  {
    this.callLogList = callLogList;
  }

  @Override
  public final void onIntentReceived(Intent paramIntent)
  {
    // Without a listener the event is dropped, not queued.
    if ((!"EVENT_ITEM_BUTTON_CLICK".equals(paramIntent.getAction())) || (this.callLogList.eventListener == null))
      return;
    Intent localIntent = new Intent("EVENT_ITEM_BUTTON_CLICK");
    localIntent.putExtra("peer_num", paramIntent.getStringExtra("peer_num"));
    localIntent.putExtra("uri", paramIntent.getStringExtra("uri"));
    // Read under the adapter's key and written under the list's key; -1 when the extra is missing.
    localIntent.putExtra(XSPCallLogList.defaultTag, paramIntent.getIntExtra(CallLogAdapter.callLogTypeKey, -1));
    this.callLogList.eventListener.onIntentReceived(localIntent);
  }
}
