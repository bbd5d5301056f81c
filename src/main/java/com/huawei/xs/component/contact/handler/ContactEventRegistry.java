/*
 * Keeps one receiver for each kind of contact result broadcast and wires them to the application's
 * LocalBroadcastManager, which only delivers broadcasts sent within the same process. register
 * subscribes each receiver to its action strings, and unregister removes all six. Each receiver
 * then hands its intent to IntentResultDispatcher under a contact key. A single shared instance
 * comes from getInstance, so the same receiver objects are both registered and unregistered.
 */
package com.huawei.xs.component.contact.handler;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class ContactEventRegistry
{
  /**
   * The receivers are created once, together with the registry, and reused. This matters because
   * unregisterReceiver only removes the exact object that was registered.
   */
  private BroadcastReceiver addContactReceiver = new AddContactReceiver(this);
  private BroadcastReceiver createGroupReceiver = new CreateGroupReceiver(this);
  private BroadcastReceiver deleteContactReceiver = new DeleteContactReceiver(this);
  private BroadcastReceiver deleteGroupReceiver = new DeleteGroupReceiver(this);
  private BroadcastReceiver modifyGroupReceiver = new ModifyGroupReceiver(this);
  private BroadcastReceiver updateCustomContactReceiver = new UpdateCustomContactReceiver(this);
  
  /**
   * Returns the holder's instance, which is created when the holder class is first initialized.
   */
  public static ContactEventRegistry getInstance()
  {
    return ContactEventRegistryHolder.INSTANCE;
  }
  
  /**
   * Call this before result broadcasts are expected: local broadcasts sent before registration are
   * not delivered to these receivers later.
   */
  public final void register(Application application)
  {
    IntentFilter filter = new IntentFilter("EVENT_EAB_UPDATE_CUSTOM_CONTACT_RESULT");
    LocalBroadcastManager.getInstance(application).registerReceiver(this.updateCustomContactReceiver, filter);
    // A fresh filter goes into the same variable. The add-contact receiver listens to three
    // actions, so one receiver covers plain, custom and contact-operate results.
    filter = new IntentFilter();
    filter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
    filter.addAction("com.huawei.rcs.contact.CONTACT_OPERATE_RESULT");
    filter.addAction("EVENT_EAB_ADD_CUSTOM_CONTACT_RESULT");
    LocalBroadcastManager.getInstance(application).registerReceiver(this.addContactReceiver, filter);
    LocalBroadcastManager.getInstance(application).registerReceiver(this.createGroupReceiver, new IntentFilter("EVENT_EAB_CREATE_GROUP_RESULT"));
    LocalBroadcastManager.getInstance(application).registerReceiver(this.deleteContactReceiver, new IntentFilter("EVENT_EAB_DELETE_CONTACT_RESULT"));
    LocalBroadcastManager.getInstance(application).registerReceiver(this.deleteGroupReceiver, new IntentFilter("EVENT_EAB_DELETE_GROUP_RESULT"));
    LocalBroadcastManager.getInstance(application).registerReceiver(this.modifyGroupReceiver, new IntentFilter("EVENT_EAB_MOD_GROUP_NAME_RESULT"));
  }
  
  /**
   * Accepts any Context, because LocalBroadcastManager resolves it to the per-application manager.
   * A context other than the Application used in register therefore still reaches the registered
   * receivers.
   */
  public final void unregister(Context context)
  {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.addContactReceiver);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.createGroupReceiver);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.deleteContactReceiver);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.updateCustomContactReceiver);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.deleteGroupReceiver);
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this.modifyGroupReceiver);
  }
}
