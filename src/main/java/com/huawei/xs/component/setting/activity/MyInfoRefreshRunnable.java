/*
 * Runnable that opens the my-info header dialog when it runs, so callers can post it to run later.
 */
package com.huawei.xs.component.setting.activity;

final class MyInfoRefreshRunnable
    implements Runnable
{
    final ACT_UCMyInfo info;

    MyInfoRefreshRunnable(ACT_UCMyInfo info)
    {
        this.info = info;
    }

    @Override
    public final void run()
    {
        info.showHeaderDialog();
    }
}
