/*
 * Receives the custom-contact update result broadcast that ContactEventRegistry subscribes it to.
 * Passes the intent unchanged to the shared IntentResultDispatcher under the
 * contact.UpdateCustomCantact key.
 */
package com.huawei.xs.component.contact.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.remote.manager.IntentResultDispatcher;

final class UpdateCustomContactReceiver
  extends BroadcastReceiver
{
  final ContactEventRegistry registry;
  
  UpdateCustomContactReceiver(ContactEventRegistry registry)
  {
    this.registry = registry;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    IntentResultDispatcher.getInstance().dispatch("contact.UpdateCustomCantact", intent);
  }
}
