/*
 * Timer task whose every run calls checkForeground on the ScreenActionUtil passed to its
 * constructor.
 */
package com.huawei.rcs.utils;

import java.util.TimerTask;

final class ScreenActionTask extends TimerTask
{
    private ScreenActionUtil util;
    
    ScreenActionTask(ScreenActionUtil util)
    {
        this.util = util;
    }
    
    @Override
    public final void run()
    {
        util.checkForeground();
    }
}
