/*
 * Dismisses the activity's alert dialog, then posts sendResultToChat to the current thread's
 * looper so that it runs after this click returns.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.view.View;

final class TakeVideoClickListener
  implements View.OnClickListener
{
  final ACT_UCTakeVideo activity;

  TakeVideoClickListener(ACT_UCTakeVideo activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.alertDialog.dismissDialog();
    new Handler().post(new TakeVideoStartRunnable(this));
  }
}
