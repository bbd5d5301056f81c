/*
 * Lazily created singleton that relays hands-free changes to at most one SpeakerStateListener.
 * setObserver replaces any earlier listener, notifyHandsFree forwards the new mode to it, and
 * clearObserver drops it, after which notifications are only logged.
 */
package com.huawei.xs.component.call.service;

import com.huawei.rcs.log.LogHelper;

/**
 * 句柄监听者管理类
 */
public final class SpeakerObserverManager {

    private static String tag = "SpeakerBtnObserverManager";

    // 单例对象
    private static SpeakerObserverManager instance;

    // 句柄监听者
    SpeakerStateListener observer;

    /**
     * 获得句柄观察者管理类对象（单例）
     * 
     * @return 句柄观察者管理对象
     */
    public static SpeakerObserverManager getInstance() {

        // The instance is created on the first request; every later call returns that same object.
        if (null == instance) {
            instance = new SpeakerObserverManager();
        }
        return instance;
    }

    /**
     * 注册句柄监听者
     * 
     * @param observer 监听者
     */
    public final void setObserver(SpeakerStateListener observer) {

        this.observer = observer;

    }

    /**
     * 清除句柄监听者
     */
    public final void clearObserver() {
        LogHelper.logError(tag, "handfree--->clearObserver");
        this.observer = null;
    }

    /**
     * 更新当前句柄模式
     * 
     * @param isHandsFree 句柄模式（true-》免提，false-》话筒）
     */
    public final void notifyHandsFree(final boolean isHandsFree) {
        // 当前句柄模式
        LogHelper.logError(tag, "handfree--->update==" + isHandsFree);
        // With no listener registered, the change is logged and discarded rather than kept for a
        // later listener.
        if (null != observer) {
            observer.onHandsFreeChanged(isHandsFree);
        }
    }

}
