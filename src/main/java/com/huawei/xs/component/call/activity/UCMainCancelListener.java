/*
 * Dismisses the delete-all dialog of the main call fragment without clearing any call logs.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class UCMainCancelListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainCancelListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onClick(View view)
  {
    this.mainCall.deleteAllDialog.dismissDialog();
  }
}
