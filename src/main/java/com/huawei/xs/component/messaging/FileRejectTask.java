/*
 * Processes one queued file message per run: it takes the head of the app's pendingFiles list,
 * refreshes its state, marks it read if its status is 2, then drops it from the queue.
 */
package com.huawei.xs.component.messaging;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.FileMessage;

final class FileRejectTask implements Runnable {
    final MessagingApp app;
    
	FileRejectTask(final MessagingApp messagingApp) {
        app = messagingApp;
    }

    @Override
    public final void run() {
        // An empty queue makes the run a no-op; otherwise exactly one entry is removed, whatever
        // its status.
        if(app.pendingFiles.size() == 0) {
            return;
        } else {
            final FileMessage fmsg = (FileMessage) app.pendingFiles.getFirst();
            fmsg.refresh();
            if(fmsg.getStatus() == 2) {
                fmsg.markRead();
                LogHelper.logDebug("APP_Messaging",
						"FileMessage rejected, messgeId ==> " + " " + fmsg.getKeyId());
            }
            app.pendingFiles.removeFirst();
            return;
        }
    }
}
