package com.huawei.rcs.contact;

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
  }
  
}
