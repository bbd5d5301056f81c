/*
 * Reports a terminated call transfer to XSCallActivity.onTransferTermed, reading the same long
 * result extra and passing it on as an int.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class TransferTermedReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  TransferTermedReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Narrowing to int keeps only the low 32 bits of larger values; an absent extra gives -1.
    int iErrCode = (int) intent.getLongExtra(
        "transfer_result", -1);
    LogHelper.logDebug("XSCallActivity",
        "ECT_TRANSFER_explicitCallTransferTermedReceiver result ===="
            + iErrCode);
    activity.onTransferTermed(iErrCode);
  }
}
