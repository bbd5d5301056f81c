/*
 * A timer task that empties the owner's list of pending numbers. For each number whose cached
 * contact is visible, it sends a local PHONEINFO_CHANGED broadcast carrying that contact. Small
 * lists are then queried for capabilities one number at a time, while large lists trigger a single
 * batch discovery after the loop. The list is cleared once the run ends.
 */
package com.huawei.rcs.contact;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciCapq;
import com.huawei.sci.SciLog;

import java.util.TimerTask;

/*
 * 广播待处理号码的信息变化，并请求其能力
 */
final class BroadcastTask
extends TimerTask
{

  private ContactObserver observer;

  BroadcastTask(ContactObserver contactObserver)
  {
      this.observer = contactObserver;
   }

  public void run()
  {
    int numbers = observer.owner.pendingNumbers.size();
    // Eleven or more numbers switch to batch mode. With exactly 10, each number still gets its own
    // capability request.
    boolean batch = numbers > 10;
    for (int i = 0; i < numbers; i++)
    {
        String number = (String) observer.owner.pendingNumbers.get(i);
        ContactNumber cache = ContactApi.getContactByNumber(number);
        if ((cache != null) && (cache.isVisible()))
        {
          SciLog.d(TAG, "sendBroadcastPhoneChangex " + number);
          Intent intent = new Intent("com.huawei.rcs.contact.PHONEINFO_CHANGED");
          intent.putExtra("phone", cache);
          LocalBroadcastManager.getInstance(observer.owner.context).sendBroadcast(intent);
        }

        // In batch mode the per-number request is skipped, and the one batch discovery after the
        // loop replaces it.
        if (!batch)
        {
            ContactCapabilityManager.getInstance(observer.owner.context).requestCapabilities(number);
        }
    }
    
    // 号码较多时，统一发起批量能力发现
    if (batch)
    {
        SciCapq.startBatRcsUserDiscovery();
    }
    // Clearing after the loop lets the next run start from an empty list.
    observer.owner.pendingNumbers.clear();
}
  
  public static final String TAG = "Contact_ContactsManager";
  
}
