/*
 * Dismisses the dialog held by the given CTDCallResultReceiver; that dialog is read only when the
 * click happens.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class CtdResultClickListener
  implements View.OnClickListener
{
  final CTDCallResultReceiver resultReceiver;
  
  CtdResultClickListener(CTDCallResultReceiver receiver)
  {
    this.resultReceiver = receiver;
  }
  
  public final void onClick(View view)
  {
    this.resultReceiver.dialog.dismissDialog();
  }
}
