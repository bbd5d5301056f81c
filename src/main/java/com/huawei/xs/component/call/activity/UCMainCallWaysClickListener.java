/*
 * Saves the checkbox state of the call-ways dialog, dismisses the dialog and then dials the
 * entered number.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.xs.component.base.util.PrefsHelper;

final class UCMainCallWaysClickListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainCallWaysClickListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onClick(View view)
  {
    // init is called with the preference name CALL_WAYS_ISSELECTED before putBoolean writes the
    // checked state under ISSELECTED.
    PrefsHelper.init(this.mainCall.context, "CALL_WAYS_ISSELECTED");
    PrefsHelper.putBoolean("ISSELECTED", this.mainCall.ctdDialog.isChecked());
    this.mainCall.ctdDialog.dismissDialog();
    this.mainCall.callEnteredNumber();
  }
}
