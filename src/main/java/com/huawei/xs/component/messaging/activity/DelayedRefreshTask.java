package com.huawei.xs.component.messaging.activity;

/**
 * Runs the refresh that ThrottledRefreshReceiver deferred, using the receiver's page reference.
 */
final class DelayedRefreshTask
        implements Runnable {

    DelayedRefreshTask(ThrottledRefreshReceiver throttledrefreshreceiver) {
        receiver = throttledrefreshreceiver;
    }

    @Override
    public final void run() {
        ACT_UCNotificationShowPage.startRefreshTask(receiver.page, false);
        receiver.page.refresher.update();
    }

    final com.huawei.xs.component.messaging.activity.ThrottledRefreshReceiver receiver;
}
