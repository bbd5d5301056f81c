/*
 * Throttles refresh broadcasts for the notification page to one immediate refresh per 500 ms,
 * using the page's lastRefreshTime field as shared state. An immediate refresh runs both the list
 * refresh and the meeting-list reload. A broadcast inside the window is instead posted to a
 * Handler as a DelayedRefreshTask.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class ThrottledRefreshReceiver extends BroadcastReceiver {
    // 接收广播刷新列表
    @Override
    public void onReceive(Context context, Intent intent) {
        // 为了防止刷新过于频繁，界面卡死，添加一些逻辑
        if (System.currentTimeMillis() >= page.lastRefreshTime + 500)
        {
            page.lastRefreshTime = System.currentTimeMillis();
            ACT_UCNotificationShowPage.startRefreshTask(page, false);
            ACT_UCNotificationShowPage.reloadMeetingList(page, false);
        }
        else
        {
            // Inside the window a deferred refresh is posted only when none is pending; posting
            // moves lastRefreshTime 500 ms ahead, so later broadcasts see a future time and are
            // dropped. Example: refresh at t=0, broadcast at t=200 schedules one at t=700; a
            // broadcast at t=300 is dropped.
            if(System.currentTimeMillis() > page.lastRefreshTime)
            {
                page.lastRefreshTime = System.currentTimeMillis() + 500;
                // A Handler created without a looper binds to the calling thread's looper, so the
                // deferred task runs on the thread that received the broadcast.
                Handler handle = new Handler();
                handle.postDelayed(new DelayedRefreshTask(this), 500);
            }
        }
    }

    ThrottledRefreshReceiver(ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    final com.huawei.xs.component.messaging.activity.ACT_UCNotificationShowPage page;
}
