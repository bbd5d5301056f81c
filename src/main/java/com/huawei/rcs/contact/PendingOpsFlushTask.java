/*
 * Timer task that writes the owner's queued provider operations to CapabilityProvider in one
 * applyBatch call. It holds the pendingOperations lock throughout, so other code that locks that
 * list waits until the batch has been applied.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.TimerTask;

final class PendingOpsFlushTask extends TimerTask {
    private ContactCapabilityManager owner;

    PendingOpsFlushTask(ContactCapabilityManager contactCapabilityManager) {
        this.owner = contactCapabilityManager;
    }

    @Override
    public final void run() {
        synchronized (this.owner.pendingOperations) {
            try {
                ArrayList arrayList = (ArrayList) this.owner.pendingOperations.clone();
                // The list is emptied before applyBatch runs, so a failing batch drops those
                // operations instead of leaving them queued.
                this.owner.pendingOperations.clear();
                this.owner.context.getContentResolver().applyBatch(CapabilityProvider.authority, arrayList);
                arrayList.clear();
                SciLog.d("Contact_CapabilityApi", "updateDB pendingOperations OK count:" + arrayList.size());
            } catch (Exception e) {
                SciLog.e("Contact_CapabilityApi", "updatgeDB applyBatch caught exception " + e);
            }
            // Set whether or not applyBatch threw.
            this.owner.flushScheduled = true;
        }
    }
}
