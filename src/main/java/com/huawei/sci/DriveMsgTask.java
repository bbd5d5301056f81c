/*
 * Runnable that calls SciSys.zpandModDriveMsg on whatever thread executes it.
 */
package com.huawei.sci;

final class DriveMsgTask implements Runnable
{
    @Override
    public final void run()
    {
        SciSys.zpandModDriveMsg();
    }
}
