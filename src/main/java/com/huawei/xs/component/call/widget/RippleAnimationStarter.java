/*
 * Makes the ripple view's third layer visible and starts its prepared animation, packaged as a
 * Runnable so it can be posted to run later.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

final class RippleAnimationStarter
  implements Runnable
{
  final XSPCallAnimationRippleView rippleView;

  RippleAnimationStarter(XSPCallAnimationRippleView rippleView)
  {
    this.rippleView = rippleView;
  }

  public final void run()
  {
    // The layer must be shown before its animation starts.
    this.rippleView.layer3.setVisibility(View.VISIBLE);
    this.rippleView.layer3.startAnimation(this.rippleView.layer3Animation);
  }
}
