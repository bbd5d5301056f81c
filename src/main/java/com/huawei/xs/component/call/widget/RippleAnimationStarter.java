package com.huawei.xs.component.call.widget;

/**
 * Shows and starts the third ripple layer.
 */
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
    // Visibility 0 is View.VISIBLE; the layer must be shown before its animation starts.
    this.rippleView.layer3.setVisibility(0);
    this.rippleView.layer3.startAnimation(this.rippleView.layer3Animation);
  }
}
