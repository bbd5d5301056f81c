/*
 * Places a call from the call log detail screen through CallLauncher, using the logged address of
 * the peer.
 */
package com.huawei.xs.component.call.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.component.call.biz.CallEntity;
import com.huawei.xs.component.call.biz.CallLauncher;

final class CallLogCallClickListener
  implements View.OnClickListener
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogCallClickListener(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  public final void onClick(View view)
  {
    // The uri is preferred; an empty or null uri falls back to peerNumber. The 101 is handed to
    // CallEntity unchanged.
    CallLauncher.launchCall(this.logDetail.activity, new CallEntity(TextUtils.isEmpty(this.logDetail.uri) ? this.logDetail.peerNumber : this.logDetail.uri, 101));
  }
}
