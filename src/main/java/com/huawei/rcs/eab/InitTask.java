/*
 * Runnable that starts BackgroundInit; EabApi.initialize submits it to a single-thread executor.
 */
package com.huawei.rcs.eab;

import com.huawei.rcs.utils.BackgroundInit;

final class InitTask implements Runnable
{
    @Override
    public final void run()
    {
        BackgroundInit.start();
    }
}
