/*
 * Reports the outcome of a call transfer to XSCallActivity.onTransferResult, reading the result as
 * a long extra and passing it on as an int.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class TransferResultReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  TransferResultReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Narrowing to int keeps only the low 32 bits of values outside int range; an absent extra
    // gives -1.
    int iErrCode = (int) intent.getLongExtra(
        "transfer_result", -1);
    LogHelper.logDebug("XSCallActivity",
        "ECT_TRANSFER_explicitCallTransferResultReceiver result ===="
            + iErrCode);
    activity.onTransferResult(iErrCode);
  }
}
