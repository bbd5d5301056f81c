/*
 * Shows the ripple view's first layer and starts that layer's animation.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;

final class RippleShowRunnable implements Runnable {
    final XSPCallAnimationRippleView rippleView;

    RippleShowRunnable(XSPCallAnimationRippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public final void run() {
        // The layer is made visible before its animation starts, so the animation is drawn.
        rippleView.layer1.setVisibility(View.VISIBLE);
        rippleView.layer1.startAnimation(rippleView.layer1Animation);
    }
}
