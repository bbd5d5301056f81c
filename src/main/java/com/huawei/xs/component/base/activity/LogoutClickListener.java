/*
 * Click handler that carries out a confirmed logout. It closes the dialog, marks logout in
 * progress, and clears the session, the notification and the call logs. It then logs out of the
 * login, Uportal and meeting services, opens the login screen and finishes the host activity.
 */
package com.huawei.xs.component.base.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.util.NotificationHelper;

final class LogoutClickListener implements View.OnClickListener {

  final FRA_UCMainLeftMenu menu;

  LogoutClickListener(FRA_UCMainLeftMenu menu) {
      this.menu = menu;
  };

  @Override
  public final void onClick(View view) {

      menu.logoutDialog.dismissDialog();
      FRA_UCMainLeftMenu.setLogoutInProgress(menu, true);
      FRA_UCMainLeftMenu.clearSession(menu.getActivity(), true);
      NotificationHelper.getInstance(menu.getActivity()).cancelNotification();

      CallLogQuery.clearCallLogs();

      LoginApi.logout();

      // Uportal logout runs only when FRA_UCMainLeftMenu reports a Uportal login for this
      // activity.
      if (FRA_UCMainLeftMenu.isUportalLoggedIn(menu.getActivity()))
        UportalApi.logout();

      MeetingManageApi.logout();

      Intent intent = new Intent();
      intent.setAction("com.huawei.unico.modules.login.ACT_UCLogin");
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("ACTION_LOGIN_BY_LOGOUT", true);
      menu.getActivity().startActivity(intent);

      // Re-enables the button that LogoutLockListener disabled, before the host activity is
      // finished.
      menu.logoutButton.setEnabled(true);
      menu.hostActivity.finish();
  };
};
