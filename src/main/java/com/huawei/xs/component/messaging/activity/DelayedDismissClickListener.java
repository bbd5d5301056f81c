/*
 * Menu item handler that dismisses the drop-down menu, then runs DelayedCallRunnable 100 ms later
 * on a Handler bound to the current thread's looper.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.view.View;

final class DelayedDismissClickListener
  implements View.OnClickListener
{
  final FRA_UCMainMessaging fragment;

  DelayedDismissClickListener(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    this.fragment.dropDownMenu.dismiss();
    new Handler().postDelayed(new DelayedCallRunnable(this), 100L);
  }
}
