package com.huawei.unico.modules.main;

import com.huawei.xs.component.base.service.LifecycleListener;

/**
 * Opens and closes the drawer layout of the main activity.
 */
final class DrawerListener implements LifecycleListener {

    final ACT_UCMain mainActivity;

    /**
     * Creates the listener for the given main activity.
     */
    DrawerListener(ACT_UCMain activity) {
        this.mainActivity = activity;
    }

    @Override
    public final void onShow() {
        if (mainActivity.drawerLayout != null) {
            mainActivity.drawerLayout.openDrawer(mainActivity.leftMenuFrame);
        }
    }

    @Override
    public final void onHide() {
        if (mainActivity.drawerLayout != null) {
            mainActivity.drawerLayout.closeDrawer(mainActivity.leftMenuFrame);
        }
    }
}
