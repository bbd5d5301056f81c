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
        assertEquals("show;hide;hide;", calls.toString());
    }
}
