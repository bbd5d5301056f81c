package com.huawei.xs.component.call.service;

/**
 * 呼叫状态监听者类
 */
public interface CallStateListener
{
    /**
     * 监听单个状态变化
     * 
     * @param reason 呼叫状态
     */
    public void onStateChanged(final int reason);
    
    /**
     * 监听多个状态变化
     * 
     * @param incomeState 呼叫状态1
     * @param oppState 呼叫状态2
     */
    public void onStatesChanged(final int incomeState, final int oppState);

	
}
