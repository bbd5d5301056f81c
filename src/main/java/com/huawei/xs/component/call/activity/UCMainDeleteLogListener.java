/*
 * Confirms deletion of one entry: it closes the delete-item dialog, then deletes the call logs for
 * the number this listener was built with.
 */
package com.huawei.xs.component.call.activity;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;

final class UCMainDeleteLogListener
  implements View.OnClickListener
{
  final FRA_UCMainCall mainCall;
  final String number;
  
  UCMainDeleteLogListener(FRA_UCMainCall call, String number)
  {
    this.mainCall = call;
    this.number = number;
  }
  
  public final void onClick(View view)
  {
    this.mainCall.deleteItemDialog.dismissDialog();
    String tNumber = this.number;
    // A null or empty number skips deletion, but the dialog has already been closed.
    if (!TextUtils.isEmpty(tNumber))
    {
      try
      {
        tNumber = NumberUtils.normalizeNumber(tNumber);
        // Everything from the last @ is dropped; for example, a normalized 123@host becomes 123
        // before deleteCallLogs.
        if (tNumber.lastIndexOf("@") != -1) {
          tNumber = tNumber.substring(0, tNumber.lastIndexOf("@"));
        }
        CallLogQuery.deleteCallLogs(tNumber);
      }
      catch (Exception e)
      {
        // An exception from normalizing or deleting ends here; it is logged with the number as far
        // as it had been processed and not rethrown.
        LogHelper.logError(this.mainCall.tag, "delete call log error : number = " + tNumber);
      }
    }
  }
}
