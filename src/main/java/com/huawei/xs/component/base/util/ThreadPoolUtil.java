/*
 * Runs background tasks on one shared pool of two threads, reached through getInstance. execute
 * and shutdown are synchronized on the instance, so a submit never races a shutdown.
 */
package com.huawei.xs.component.base.util;

import com.huawei.rcs.log.LogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolUtil {
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    public ThreadPoolUtil() {
        if (this.executor == null) this.executor = Executors.newFixedThreadPool(2);
    }

    public static ThreadPoolUtil getInstance() {
        return ThreadPoolHolder.INSTANCE;
    }

    public final synchronized boolean execute(Runnable runnable) {
        if (runnable == null) return false;
        // After shutdown nulls the pool, the next execute builds a new two-thread pool, so the
        // utility stays usable.
        if (this.executor == null) this.executor = Executors.newFixedThreadPool(2);
        this.executor.submit(runnable);
        return true;
    }

    public final synchronized void shutdown() {
        if ((this.executor == null) || (this.executor.isShutdown())) return;
        try {
            this.executor.shutdown();
            // Nulling the field lets execute tell a stopped pool from a live one. Tasks already
            // queued still run, because shutdown does not cancel them.
            this.executor = null;
            return;
        } catch (Exception e) {
            LogHelper.logDebug("XSThreadPoolUtil", e.getMessage());
        }
    }
}
