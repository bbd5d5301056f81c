/*
 * Keeps pending requests keyed by source name, each holding its listener, tick limit and network
 * label. RemoteInvoker adds them with track, and IntentResultDispatcher reads and cancels them.
 * Once startTimer runs, TimeoutTask checks them every second and expires stale ones through
 * handler.
 */
package com.huawei.remote.manager;

import android.os.Handler;

import com.huawei.remote.api.ResultListener;
import com.huawei.remote.model.PendingRequest;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/*****************************************************
 * 请求追踪器
 ****************************************************/
public final class RequestTracker {

    // 定时器
    private Timer timer = null;

    // 待决队列
    HashMap pending = new HashMap();

    // 回调句柄
    Handler handler = new TimeoutHandler(this);

    // 定时回调任务
    TimerTask timeoutTask = new TimeoutTask(this);

    // 最近超时请求的回调接口
    static ResultListener lastResult;

    /**
     * 获取单例
     */
    public static RequestTracker getInstance() {
        return RequestTrackerHolder.instance;
    }

    /**
     * 追踪服务调用
     */
    public final int track(String srcName, ResultListener resultListener, int timeoutLimit, int networkType) {
        // A second request under the same name replaces the first, whose listener then gets no
        // callback; this always returns 2.
        PendingRequest pendingRequest = new PendingRequest(resultListener, timeoutLimit);
        pendingRequest.setNetworkType(networkType);
        pending.put(srcName, pendingRequest);
        return 2;
    }

    /**
     * 查询请求回调接口
     */
    public final ResultListener getListener(String srcName) {
        PendingRequest pendingRequest = (PendingRequest) pending.get(srcName);
        if (pendingRequest == null) {
            return null;
        }
        return pendingRequest.getListener();
    }

    /**
     * 启动定时器
     */
    public final void startTimer() {
        // Scheduling the same TimerTask twice throws IllegalStateException, so only the first call
        // creates the timer; the first check runs one second later.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(timeoutTask, 1000, 1000);
        }
    }

    // 获得待决对象
    public final PendingRequest getPending(String srcName) {
        return (PendingRequest) pending.get(srcName);
    }


    /**
     * 取消请求
     */
    public final int cancel(String srcName) {
        // Returns 2 whether or not the name was pending.
        if (pending != null) {
            pending.remove(srcName);
            return 2;
        }
        return 3;
    }

}
