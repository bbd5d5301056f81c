/*
 * Application lifecycle listener whose create callback only logs and whose terminate callback does
 * nothing; getInstance hands out one shared instance.
 */
package com.huawei.xs.component.setting;

import android.app.Application;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public final class GroupApp implements AppLifecycleListener
{
  private final String appName = "APP_Group";

  /**
   * Lets GroupAppHolder build the instance while the no-argument constructor stays private; the
   * byte is ignored.
   */
  GroupApp(byte unused)
  {
    this();
  }

  private GroupApp()
  {
  }

  public static GroupApp getInstance()
  {
    return GroupAppHolder.INSTANCE;
  }

  @Override
  public final void onAppCreate(Application application)
  {
    LogHelper.logDebug("APP_Group", " onCreate");
  }

  @Override
  public final void onAppTerminate(Application application)
  {
  }
}
