/*
 * Stores the context given to setContext in a private static field, replacing any earlier value.
 */
package com.huawei.rcs.client;

import android.content.Context;

/**
 * SDK application context.
 */
public final class ClientContext {
  private static Context context = null;

  
  public static void setContext(Context ctx)
  {
      ClientContext.context = ctx;
  }
}
