/*
 * Holds the shared Context and registers fixed request and notify callback objects with the native
 * SciEabCb layer. initialize replaces the Context taken from EabApi at class load, registers both
 * callbacks, and always returns 0.
 */
package com.huawei.rcs.eab;

import android.content.Context;

import com.huawei.sci.SciEabCb;

/**
 * EAB Callback
 *
 * <br>类功能描述：EAB Callback
 *
 */
public final class EabCallbacks {

    /**
     * 上下文对象.
     */
    static Context context = EabApi.getContext();

    /**
     * 请求回调实现对象.
     */
    private static SciEabCb.RequestCallback requestCallback = new EabCallbackImpl();
    /**
     * 通知回调实现对象
     */
    private static SciEabCb.NotifyCallback notifyCallback = new EabSyncNotifier();

    /**
     * 初始化
     *
     * @param ctx Context
     * @return int
     */
    protected static int initialize(Context ctx) {
        int result = 0;

        EabCallbacks.context = ctx;

        SciEabCb.setRequestCallback(requestCallback);
        SciEabCb.setNotifyCallback(notifyCallback);

        return result;
    }

}
