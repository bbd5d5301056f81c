/*
 * Handles the screen broadcasts that UcLoginManager.onAppCreate registers and checks for an
 * expired grab prompt. On screen on it records the wall-clock time. If grabStartTime is non-zero
 * and at least 30 seconds have passed, it closes the prompt, logs out and opens the login page. It
 * then zeroes grabStartTime and removes the pending GrabTimeoutTask. Screen off, unlock and
 * close-system-dialogs actions are only logged.
 */
package com.huawei.xs.component.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.component.login.activity.ACT_UCLogin;
import com.huawei.xs.widget.base.util.PrefsCache;

import java.util.Date;

final class ScreenStateReceiver extends BroadcastReceiver
{
  final UcLoginManager manager;

  ScreenStateReceiver(UcLoginManager manager)
  {
    super();
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    LogHelper.logDebug("APP_UCLogin", "onReceive");
    String action = intent.getAction();
    if ("android.intent.action.SCREEN_ON".equals(action))
    {
      LogHelper.logDebug("APP_UCLogin", "screen on");
      Date now = new Date();
      this.manager.screenOnTime = now.getTime();
      LogHelper.logDebug("APP_UCLogin", "screen on *** 亮屏 9527 sign: screenON = " + this.manager.screenOnTime);
      // Milliseconds become whole seconds by truncation: screenOnTime 1000045500 and grabStartTime
      // 1000015000 give 30500 / 1000 = 30, which meets the limit.
      long elapsedSeconds = (this.manager.screenOnTime - this.manager.grabStartTime) / 1000L;
      // a grab prompt left open for 30s or more sends the user back to the login page
      if ((0L != this.manager.grabStartTime) && (elapsedSeconds >= 30L))
      {
        this.manager.grabDialog.dismissDialog();
        LogHelper.logDebug("APP_UCLogin", "抢占真实时间，超过30s自动跳转登陆页面");
        CallLogQuery.clearCallLogs();
        LoginApi.logout();
        // A missing is_uportal_login value again counts as true.
        if (PrefsCache.getPrefs(this.manager.application.getApplicationContext(), "com.huawei.rcs.common.APP_UC").getBoolean("is_uportal_login", true))
          UportalApi.logout();
        MeetingManageApi.logout();
        Intent loginIntent = new Intent(this.manager.application.getApplicationContext(), ACT_UCLogin.class);
        loginIntent.putExtra("grabLoginTimeOut", true);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.manager.application.getApplicationContext().startActivity(loginIntent);
        // Zeroing grabStartTime keeps a later screen-on from repeating the logout.
        this.manager.grabStartTime = 0L;
        // Removing the task keeps GrabTimeoutTask from running a second logout after this one.
        this.manager.handler.removeCallbacks(this.manager.grabTimeoutTask);
      }
    }
    else if ("android.intent.action.SCREEN_OFF".equals(action))
    {
      LogHelper.logDebug("APP_UCLogin", "screen off *** 熄屏 9527 sign");
    }
    else if ("android.intent.action.USER_PRESENT".equals(action))
    {
      LogHelper.logDebug("APP_UCLogin", "screen unlock");
    }
    else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction()))
    {
      LogHelper.logDebug("APP_UCLogin", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
    }
  }
}
