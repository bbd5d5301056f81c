/*
 * Click handler that formats the stored peer number with CallUiUtil and dials it through
 * PhoneUtil. A null peer number makes the click do nothing.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.xs.component.call.qos.CallUiUtil;
import com.huawei.xs.widget.base.util.PhoneUtil;

final class InitCallClickListener
  implements View.OnClickListener
{
  final XSWInitCSCall initCall;

  InitCallClickListener(XSWInitCSCall initCall)
  {
    this.initCall = initCall;
  }

  public final void onClick(View view)
  {
    if (this.initCall.peerNumber != null) {
      PhoneUtil.dial(this.initCall.context, CallUiUtil.formatNumber(this.initCall.peerNumber));
    }
  }
}
