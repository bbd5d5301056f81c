/*
 * Only dismisses the call-ways dialog; unlike UCMainCallWaysClickListener, it neither saves the
 * choice nor dials.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class UCMainDialpadClickListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainDialpadClickListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onClick(View view)
  {
    this.mainCall.ctdDialog.dismissDialog();
  }
}
