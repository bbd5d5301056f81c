package com.huawei.xs.component.base.widget;

import android.view.View;

/**
 * Handle click of SlidingDrawer: toggles the drawer, animated when animateOnClick is set, and not
 * at all while it is locked.
 */
final class SlidingDrawerClickListener implements View.OnClickListener {

    final SlidingDrawer drawer;

    SlidingDrawerClickListener(SlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View v) {
        if (drawer.locked) {
            return;
        }
        if (drawer.animateOnClick) {
            drawer.animateToggle();
        } else {
            drawer.toggle();
        }
    }
}
