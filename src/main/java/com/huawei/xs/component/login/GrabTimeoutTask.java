/*
 * Runs when the grab prompt goes unanswered: UportalListener posts it 29 seconds after opening the
 * prompt, and both buttons and the screen-on check remove it. If the dialog exists it closes it
 * and performs the same logout and return to the login page as CancelGrabClickListener, without
 * cancelling a Uportal login.
 */
package com.huawei.xs.component.login;

import android.content.Intent;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.widget.base.util.PrefsCache;

final class GrabTimeoutTask
  implements Runnable
{
  final UcLoginManager manager;

  GrabTimeoutTask(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void run()
  {
    if (this.manager.grabDialog != null)
    {
      this.manager.grabDialog.dismissDialog();
      LogHelper.logDebug("APP_UCLogin", "mRunnable，抢占超过30s自动跳转登陆页面");
      // leave the current session and go back to the login page
      CallLogQuery.clearCallLogs();
      LoginApi.logout();
      // As in the cancel path, a missing is_uportal_login value counts as true.
      if (PrefsCache.getPrefs(this.manager.application.getApplicationContext(), "com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true))
        UportalApi.logout();
      MeetingManageApi.logout();
      Intent intent = new Intent(this.manager.application.getApplicationContext(), ACT_UCLogin.class);
      intent.putExtra("grabLoginTimeOut", true);
      // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the
      // application context.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.manager.application.getApplicationContext().startActivity(intent);
    }
  }
}
