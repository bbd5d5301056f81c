/*
 * Forwards each add-contact result broadcast that ContactEventRegistry subscribes it to on to the
 * shared IntentResultDispatcher, passing one intent under two dispatch keys.
 */
package com.huawei.xs.component.contact.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.huawei.remote.manager.IntentResultDispatcher;

final class AddContactReceiver
  extends BroadcastReceiver
{
  final ContactEventRegistry registry;
  
  AddContactReceiver(ContactEventRegistry registry)
  {
    this.registry = registry;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // The same intent goes out under this key first and then under the next one, so listeners on
    // either key see every add-contact result.
    IntentResultDispatcher.getInstance().dispatch("contact.AddCantact", intent);
    IntentResultDispatcher.getInstance().dispatch("contact.AddCustomContact", intent);
  }
}
