/*
 * Runs a named looper thread and publishes its Handler as ClientApi.apiHandler, so work posted
 * there runs on this thread until the looper is quit.
 */
package com.huawei.rcs.client;

import android.os.Handler;
import android.os.Looper;

/**
 * rcs 线程类
 */
final class SaThread extends Thread 
{
    /**
     * rcs 线程实现函数
     */
    @Override
    public final void run() 
    {
        setName("SAThread");
        
        // Looper 初始化
        Looper.prepare();
       
        //分派对外开放的apiHandler
		ClientApi.apiHandler = new Handler();      
        Looper.loop();
    }
}
