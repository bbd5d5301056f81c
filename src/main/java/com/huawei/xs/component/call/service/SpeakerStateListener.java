/*
 * Callback that receives the new hands-free state each time SpeakerObserverManager.notifyHandsFree
 * runs.
 */
package com.huawei.xs.component.call.service;

/**
 * 句柄监听者类
 */
public interface SpeakerStateListener {

    void onHandsFreeChanged(final boolean newStatus);
}
