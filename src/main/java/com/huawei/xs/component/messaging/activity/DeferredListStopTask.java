/*
 * Runnable that, when run, ends the refresh state of the notification page's list view; it keeps
 * only a reference to that page.
 */
package com.huawei.xs.component.messaging.activity;

final class DeferredListStopTask implements Runnable {
    DeferredListStopTask(ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        page.listView.stopRefresh();
    }

    final ACT_UCNotificationShowPage page;
}
