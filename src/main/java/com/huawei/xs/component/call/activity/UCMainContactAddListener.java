/*
 * Starts contact insertion for the number currently typed on the main call screen, with request
 * code 0.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

final class UCMainContactAddListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainContactAddListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onClick(View view)
  {
    XSContactUtil.startInsertPhoneForResult(this.mainCall.context, this.mainCall.pendingNumber, 0);
  }
}
