/*
 * Turns a result Intent into a ResultInfo for IntentResultDispatcher.dispatch.
 */
package com.huawei.remote.api;

import android.content.Intent;

public abstract interface IntentParser {
  public abstract ResultInfo parse(Intent paramIntent);
}
