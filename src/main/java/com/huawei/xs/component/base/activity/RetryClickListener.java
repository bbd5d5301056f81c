/*
 * Closes the logout dialog and re-enables the logout button that LogoutLockListener disabled,
 * leaving the session and services untouched.
 */
package com.huawei.xs.component.base.activity;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

     final FRA_UCMainLeftMenu menu;

     RetryClickListener(FRA_UCMainLeftMenu menu) {
         this.menu = menu;
    };

     @Override
     public final void onClick(View view){
         menu.logoutDialog.dismissDialog();
         menu.logoutButton.setEnabled(true);
    };
};
