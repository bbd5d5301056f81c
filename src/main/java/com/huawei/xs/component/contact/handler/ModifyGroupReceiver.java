/*
 * Receives the group-rename result broadcast that ContactEventRegistry subscribes it to. Passes
 * the intent unchanged to the shared IntentResultDispatcher under the contact.ModifyContactGroup
 * key.
 */
package com.huawei.xs.component.contact.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.remote.manager.IntentResultDispatcher;

final class ModifyGroupReceiver
  extends BroadcastReceiver
{
  final ContactEventRegistry registry;
  
  ModifyGroupReceiver(ContactEventRegistry registry)
  {
    this.registry = registry;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    IntentResultDispatcher.getInstance().dispatch("contact.ModifyContactGroup", intent);
  }
}
