package com.huawei.xs.component.base.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServiceManagerTest {

    @Test
    public void leftMenuOpensOnTitleClickAndClosesForSettingsAndBack() {
        final StringBuilder calls = new StringBuilder();
        LifecycleListener drawer = new LifecycleListener() {
            @Override
            public void onShow() {
                calls.append("show;");
            }

            @Override
            public void onHide() {
                calls.append("hide;");
            }
        };
        ServiceManager.getInstance().addListener(drawer);
        ServiceNotifier.getInstance().addListener(drawer);

        ServiceManager.getInstance().handleTitleClick();
        ServiceManager.getInstance().stopService();
        ServiceController.getInstance().process();
        // The contacts tab toggles: closed now, so it opens, then closes.
        SlidingMenuManager.getInstance().toggle();
        SlidingMenuManager.getInstance().toggle();
        assertEquals("show;hide;hide;show;hide;", calls.toString());
    }
}
