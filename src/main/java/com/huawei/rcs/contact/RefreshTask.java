package com.huawei.rcs.contact;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.TimerTask;

/*
 * 从系统数据库中缓存本地联系人
 */
final class RefreshTask
extends TimerTask
{

  private ContactObserver observer;


 RefreshTask(ContactObserver contactObserver)
  {
      this.observer = contactObserver;
   }

  /**
   * Runs on the observer's timer thread, not the handler thread.
   */
  public void run()
  {
      observer.owner.phonesChange();
      // Tells the screens that the phone's contacts changed, once the cache holds the change.
      LocalBroadcastManager.getInstance(observer.owner.context).sendBroadcast(new Intent("refreash_native_contacts"));
  }
  
}
