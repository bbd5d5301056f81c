/*
 * Opens the call log detail screen when an item button raises EVENT_ITEM_BUTTON_CLICK, passing the
 * intent's peer_num and uri extras and a type of -1.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;

import com.huawei.xs.component.base.itf.call.CallLauncher;
import com.huawei.xs.widget.base.frame.IntentListener;

final class UCMainItemEventListener
  implements IntentListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainItemEventListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onIntentReceived(Intent intent)
  {
    // Any other action is ignored; the call on the constant returns false on a null action.
    if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction()))
    {
      String peerNum = intent.getStringExtra("peer_num");
      String uri = intent.getStringExtra("uri");
      CallLauncher.openCallLogDetail(this.mainCall.getActivity(), peerNum, uri, -1);
    }
  }
}
