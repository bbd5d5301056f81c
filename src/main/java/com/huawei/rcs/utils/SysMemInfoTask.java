/*
 * Periodic task for SysInfo's timer. It catches and logs any exception, since an uncaught one
 * would end the Timer's thread and stop later runs.
 */
package com.huawei.rcs.utils;

import com.huawei.sci.SciLog;

import java.util.TimerTask;

final class SysMemInfoTask extends TimerTask
{
    @Override
    public final void run()
    {
        try
        {
            SysInfo.printSysMemInfo();
        }
        catch (Exception e)
        {
            SciLog.e(SysInfo.tag, "printSysMemInfo failed, error msg is: " + e.getMessage());
        }
    }
}
