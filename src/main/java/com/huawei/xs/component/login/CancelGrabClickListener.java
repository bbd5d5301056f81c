/*
 * Handles the "no" button of the grab prompt. When the manager's dialog exists it closes it,
 * cancels the pending Uportal login and removes the scheduled grab timeout. It then clears call
 * logs, logs out of the login, Uportal and meeting services, and opens the login page flagged as a
 * grab timeout. The dialog, handler and timeout task are shared state held by UcLoginManager.
 */
package com.huawei.xs.component.login;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.widget.base.util.PrefsCache;

final class CancelGrabClickListener
  implements View.OnClickListener
{
  final UcLoginManager manager;

  CancelGrabClickListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.manager.grabDialog != null)
    {
      this.manager.grabDialog.dismissDialog();
      UportalApi.cancelLogin();
      // Removing the task keeps GrabTimeoutTask from running the same logout again after the user
      // has already answered.
      this.manager.handler.removeCallbacks(this.manager.grabTimeoutTask);
      LogHelper.logDebug("APP_UCLogin", "*** 点击取消抢占 按钮");
      // leave the current session and go back to the login page
      CallLogQuery.clearCallLogs();
      LoginApi.logout();
      // A missing is_uportal_login value reads as true, so Uportal is logged out unless the flag
      // was stored as false.
      if (PrefsCache.getPrefs(this.manager.application.getApplicationContext(), "com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true))
        UportalApi.logout();
      MeetingManageApi.logout();
      Intent intent = new Intent(this.manager.application.getApplicationContext(), ACT_UCLogin.class);
      intent.putExtra("grabLoginTimeOut", true);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.manager.application.getApplicationContext().startActivity(intent);
    }
  }
}
