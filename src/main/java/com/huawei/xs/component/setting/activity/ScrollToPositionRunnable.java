/*
 * Runnable that scrolls the modify-password scroll view to the coordinates fixed when it was
 * built, so the scroll can be posted to run later.
 */
package com.huawei.xs.component.setting.activity;

final class ScrollToPositionRunnable
    implements Runnable
{
    final ACT_UCModifyPassword password;
    final int scrollX;
    final int scrollY;
    
    ScrollToPositionRunnable(ACT_UCModifyPassword password, int scrollX, int scrollY)
    {
        this.password = password;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public final void run()
    {
        password.scrollView.scrollTo(scrollX, scrollY);
    }
}
