package com.huawei.xs.component.base.widget;

/**
 * One animation step of SlidingDrawer; doAnimation posts the next one.
 */
final class SlidingDrawerAnimator implements Runnable {

    final SlidingDrawer drawer;

    SlidingDrawerAnimator(SlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void run() {
        drawer.doAnimation();
    }
}
