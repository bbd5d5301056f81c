/*
 * Watches contact content changes and debounces the follow-up work on one timer. Each change
 * cancels and reschedules a cache refresh 1.8 s out, so a burst of changes leads to a single
 * refresh after the last one. When SCI capability discovery is supported, the pending number list
 * is simply dropped. Otherwise a BroadcastTask is debounced the same way with a 4 s delay.
 */
package com.huawei.rcs.contact;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 联系人变化观察者
 */
final class ContactObserver
  extends ContentObserver
{
  /**
   * A daemon timer, so it does not keep the process alive. It runs every task on its one thread,
   * one after another.
   */
  private Timer timer = new Timer(true);
  private TimerTask pendingRefresh = null;
  private TimerTask pendingBroadcast = null;
  /**
   * Shared with RefreshTask and BroadcastTask, which read its context and pendingNumbers.
   */
  final ContactsManager owner;

  ContactObserver(ContactsManager contactsManager, Handler paramHandler)
  {
    super(paramHandler);
    owner = contactsManager;
  }

  /*
   * 联系人数据变化时，延迟刷新缓存；不支持能力发现时延迟通知变化的号码
   */
  public void onChange(boolean selfChange)
  {
    SciLog.d(TAG, "onChange enter");
    super.onChange(selfChange);
    
    if (pendingRefresh != null)
    {
        // Cancelling stops the earlier refresh only if it has not started yet.
        pendingRefresh.cancel();
    }
    
    pendingRefresh = new RefreshTask(this);
    // A TimerTask cannot be scheduled twice, so a fresh task is created on each change.
    timer.schedule(pendingRefresh, 1800L);
    
    if (SciCapq.supportCabDiscovery())
    {
        // With discovery supported, queued numbers are discarded without being broadcast.
        owner.pendingNumbers.clear();
    }
    else
    {  
        
        if (pendingBroadcast!=null)
        {
            pendingBroadcast.cancel();
        }
        
        pendingBroadcast = new BroadcastTask(this);
        timer.schedule(pendingBroadcast, 4000L);
    }
  }

  private static final String TAG = "Contact_ContactsManager";
}
