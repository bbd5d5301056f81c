/*
 * A timer task that sends queued content-provider operations to the contacts provider in one
 * batch. It clears the owner's photo bitmap cache, takes a snapshot of the shared operation list
 * and empties it under that list's lock, and applies the snapshot outside the lock. The owner's
 * photoSyncScheduled flag is set at the end.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.TimerTask;

/*
 * 将联系人头像写回数据库
 */
final class PhotoWriteTask
extends TimerTask
{

  private ContactsManager owner;

  PhotoWriteTask(ContactsManager contactsManager)
  {
      this.owner = contactsManager;
   }

  public void run()
  {
        ArrayList operations;
        try
        {
            owner.photoBitmaps.clear(); // 先清空头像的临时缓存
            synchronized (owner.batchOperations)
            {
                // Taking the snapshot under the lock lets other threads keep queueing while
                // applyBatch runs. Anything they add goes into the next batch.
                operations = (ArrayList)owner.batchOperations.clone();
                owner.batchOperations.clear();
            }
            owner.context.getContentResolver().applyBatch("com.android.contacts", operations);
            operations.clear();
            SciLog.d(TAG, "writeContactPhoto applyBatch update contact photo");
        }
        catch (Exception exp)
        {
            // By this point the snapshot has already been removed from the shared list, so a
            // failed batch is not queued again.
            SciLog.e(TAG, "writeContactPhoto applyBatch update contact photo exception " + exp);
        }
        // Runs whether applyBatch succeeded or threw.
        owner.photoSyncScheduled = true;
  }

  public static final String TAG = "Contact_ContactsManager";
  
}
