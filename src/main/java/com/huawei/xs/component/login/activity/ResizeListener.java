/*
 * Scrolls the login form up when the keyboard shrinks the scroll layout, keeping its measurements
 * in ACT_UCLogin fields.
 */
package com.huawei.xs.component.login.activity;

import com.huawei.xs.component.base.widget.OnResizeListener;

final class ResizeListener implements OnResizeListener
{
    final ACT_UCLogin login;

    ResizeListener(ACT_UCLogin login)
    {
        this.login = login;
    }

    @Override
    public final void onResize(int h, int oh)
    {
        // h is the new height and oh the old one; a shrink (dx > 0) is treated as the keyboard
        // opening.
        int dx = oh - h;
        login.keyboardVisible = (dx > 0);
        login.resizeTop = h;

        // The first call only records the anchor view's screen y as baseY and never scrolls.
        if (login.firstLayout)
        {
            login.firstLayout = false;
            int baseL[] = new int[2];
            login.locationView.getLocationOnScreen(baseL);
            login.baseY = baseL[1];
        }
        else if (login.scrollLayout != null)
        {
            // The anchor's screen position is captured once, while its y is still zero.
            if (login.screenLocation[1] == 0)
            {
                login.locationView.getLocationOnScreen(login.screenLocation);
            }

            if (login.keyboardVisible)
            {
                //滑动位置y = 定位视图在屏幕上的y - 调整后的高度 - 基准y
                int scrollY = login.screenLocation[1] - login.resizeTop - login.baseY;

                if (login.scrollLayout != null && login.handler != null)
                {
                    // The scroll is posted, so it runs after this callback returns.
                    login.handler.post(new ScrollRunnable(login, 0, scrollY));
                }
            }
            else
            {
                if (login.collapsedHeight == 0)
                {
                    login.collapsedHeight = login.scrollLayout.getMeasuredHeight();
                }
            }
        }
    }
}
