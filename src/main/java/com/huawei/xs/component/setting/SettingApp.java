/*
 * Application lifecycle listener whose create callback only writes a debug log and whose terminate
 * callback does nothing; one shared instance comes from getInstance.
 */
package com.huawei.xs.component.setting;

import android.app.Application;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public final class SettingApp implements AppLifecycleListener
{
  private final String appName = "APP_Setting";

  /**
   * Lets SettingAppHolder create the instance while the no-argument constructor stays private; the
   * byte is ignored.
   */
  SettingApp(byte unused)
  {
    this();
  }

  private SettingApp()
  {
  }

  public static SettingApp getInstance()
  {
    return SettingAppHolder.INSTANCE;
  }

  @Override
  public final void onAppCreate(Application application)
  {
    LogHelper.logDebug("APP_Setting", "APP_Setting onCreate");
  }

  @Override
  public final void onAppTerminate(Application application)
  {
  }
}
