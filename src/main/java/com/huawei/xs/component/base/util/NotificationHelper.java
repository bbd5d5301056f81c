/*
 * Lazily created singleton that keeps its first Context for every later call. cancelNotification
 * cancels the one notification with the fixed id through NotificationManager.
 */
package com.huawei.xs.component.base.util;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {

  private static NotificationHelper instance = null;
  private Context context;

  private NotificationHelper(Context context) {
    this.context = context;
  };

  public static synchronized NotificationHelper getInstance(Context context) {

      if (null == instance) {
          // Contexts passed after the first call are ignored.
          instance = new NotificationHelper(context);
      }

      return instance;
  };

  public final void cancelNotification() {
      ((NotificationManager) this.context.getSystemService("notification")).cancel(1610621782);
  };
};
