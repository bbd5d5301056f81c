/*
 * Forwards each delivered message unchanged to the owner's handleShareMessage, on the looper of
 * the thread that created it.
 */
package com.huawei.xs.component.meeting.biz;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final DataMeetingManager owner;

    MainHandler(DataMeetingManager owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        this.owner.handleShareMessage(message);
    }
}
