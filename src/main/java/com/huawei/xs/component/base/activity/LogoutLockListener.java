/*
 * Disables the logout button before calling handleLogoutLock. RetryClickListener and
 * LogoutClickListener are the paths that enable it again.
 */
package com.huawei.xs.component.base.activity;

import android.view.View;

final class LogoutLockListener implements View.OnClickListener {

     final FRA_UCMainLeftMenu menu;

     LogoutLockListener(FRA_UCMainLeftMenu menu) {
         this.menu = menu;
    };

     @Override
     public final void onClick(View view) {

         menu.logoutButton.setEnabled(false);
         FRA_UCMainLeftMenu.handleLogoutLock(menu);
    };
};
