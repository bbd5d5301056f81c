/*
 * Carries a target offset and, when its handler runs it, scrolls the login screen's scroll layout
 * to that absolute x and y.
 */
package com.huawei.xs.component.login.activity;

final class ScrollRunnable implements Runnable
{
    final ACT_UCLogin login;

    final int x;

    final int y;

    ScrollRunnable(ACT_UCLogin login, int x, int y)
    {
        this.login = login;

        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        login.scrollLayout.scrollTo(x, y);
    }
}
