/*
 * One-shot timer task that ends a group's exit hold. When it fires, it removes the global group id
 * from GroupConversation's shared hold map and cancels the owning conversation's exit timer. If
 * the id is already gone, it only logs an error. GroupConversation.exitGroup schedules it with a
 * 10000 ms delay.
 */
package com.huawei.rcs.message;

import com.huawei.sci.SciLog;

import java.util.TimerTask;

final class ExitGroupTimerTask extends TimerTask {
    final GroupConversation group;
    final String globalGroupId;

    ExitGroupTimerTask(GroupConversation group, String id) {
        this.group = group;
        this.globalGroupId = id;
    }

    @Override
    public final void run() {
        if (GroupConversation.getExitGroupTempList().containsKey(this.globalGroupId)) {
            SciLog.i("IMGroupConversation", "startHoldTimerTask end, globalGroupId : " + this.globalGroupId);
            GroupConversation.getExitGroupTempList().remove(this.globalGroupId);
            this.group.exitHoldTimer.cancel();
            return;
        }
        SciLog.e("IMGroupConversation",
                "startHoldTimerTask end, but the group does not exist in exitGroupTempList globalGroupId : "
                        + this.globalGroupId);
    }
}
