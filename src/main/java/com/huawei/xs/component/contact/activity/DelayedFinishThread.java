/*
 * Background thread whose only work is to post message 0 to the fragment's dataHandler, which
 * delivers it about 1000 ms later.
 */
package com.huawei.xs.component.contact.activity;

final class DelayedFinishThread extends Thread {
    final FRA_UCMyInfo fragment;

    DelayedFinishThread(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.dataHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
