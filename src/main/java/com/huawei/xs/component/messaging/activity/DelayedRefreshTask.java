/*
 * Runnable that ThrottledRefreshReceiver posts for a deferred refresh: it restarts the
 * notification list refresh and reloads the meeting list of the receiver's page, passing false to
 * both.
 */
package com.huawei.xs.component.messaging.activity;

final class DelayedRefreshTask
        implements Runnable {

    DelayedRefreshTask(ThrottledRefreshReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        ACT_UCNotificationShowPage.startRefreshTask(receiver.page, false);
        ACT_UCNotificationShowPage.reloadMeetingList(receiver.page, false);
    }

    final com.huawei.xs.component.messaging.activity.ThrottledRefreshReceiver receiver;
}
