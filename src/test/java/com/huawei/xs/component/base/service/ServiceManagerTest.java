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
        ServiceManager.getInstance().addListener(drawer);

        ServiceManager.getInstance().execute();
        ServiceManager.getInstance().stop();
        ServiceManager.getInstance().stop();
        // The contacts tab toggles: closed now, so it opens, then closes.
        ServiceManager.getInstance().toggle();
        ServiceManager.getInstance().toggle();
        assertEquals("show;hide;hide;show;hide;", calls.toString());
    }
}
