/*
 * Application lifecycle listener whose create callback only writes a debug log and whose terminate
 * callback is empty; getInstance returns one shared instance.
 */
package com.huawei.xs.component.setting;

import android.app.Application;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;

public final class UpLogApp
  implements AppLifecycleListener
{
  private final String appName = "APP_UpLog";

  /**
   * Lets UpLogAppHolder create the instance while the no-argument constructor stays private; the
   * byte is ignored.
   */
  UpLogApp(byte unused)
  {
    this();
  }

  private UpLogApp()
  {
  }

  public static UpLogApp getInstance()
  {
    return UpLogAppHolder.INSTANCE;
  }

  @Override
  public final void onAppCreate(Application application)
  {
    LogHelper.logDebug("APP_UpLog", "APP_UpLog onCreate");
  }

  @Override
  public final void onAppTerminate(Application application)
  {
  }
}
