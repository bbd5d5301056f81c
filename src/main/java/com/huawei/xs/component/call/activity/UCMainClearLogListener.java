/*
 * Confirms delete-all: it closes the dialog, clears every call log, and sets the title bar's right
 * label to null.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.rcs.call.CallLogQuery;

final class UCMainClearLogListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainClearLogListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onClick(View view)
  {
    this.mainCall.deleteAllDialog.dismissDialog();
    CallLogQuery.clearCallLogs();
    this.mainCall.titleBar.setRightLabel(null);
  }
}
