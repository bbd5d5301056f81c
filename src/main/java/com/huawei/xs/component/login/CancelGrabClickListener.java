package com.huawei.xs.component.login;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.a;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.widget.base.util.PrefsCache;

/**
 * "No" on the grab prompt: gives up the takeover and returns to the login page with
 * grabLoginTimeOut set, the same exit as GrabTimeoutTask.
 */
final class CancelGrabClickListener
  implements View.OnClickListener
{
  final UcLoginManager manager;

  CancelGrabClickListener(UcLoginManager paramUcLoginManager)
  {
    this.manager = paramUcLoginManager;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.manager.grabDialog != null)
    {
      this.manager.grabDialog.dismissDialog();
      com.huawei.rcs.r.a.g();
      // Removing the task keeps the timeout exit from running a second time.
      this.manager.handler.removeCallbacks(this.manager.grabTimeoutTask);
      a.c("APP_UCLogin", "*** 点击取消抢占 按钮");
      // leave the current session and go back to the login page
      com.huawei.rcs.call.f.a();
      com.huawei.rcs.login.e.c();
      if (PrefsCache.getPrefs(this.manager.application.getApplicationContext(), "com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true))
        com.huawei.rcs.r.a.a();
      com.huawei.rcs.i.q.a();
      Intent localIntent = new Intent(this.manager.application.getApplicationContext(), ACT_UCLogin.class);
      localIntent.putExtra("grabLoginTimeOut", true);
      localIntent.setFlags(268435456);
      this.manager.application.getApplicationContext().startActivity(localIntent);
    }
  }
}
