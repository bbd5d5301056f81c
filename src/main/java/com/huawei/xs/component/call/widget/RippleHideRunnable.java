/*
 * Shows the ripple view's second layer and starts that layer's animation.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

final class RippleHideRunnable implements Runnable {
    final XSPCallAnimationRippleView rippleView;

    RippleHideRunnable(XSPCallAnimationRippleView rippleView) {
        this.rippleView = rippleView;
    }

    public final void run() {
        // The layer is made visible before its animation starts, so the animation is drawn.
        rippleView.layer2.setVisibility(View.VISIBLE);
        rippleView.layer2.startAnimation(rippleView.layer2Animation);
    }
}
