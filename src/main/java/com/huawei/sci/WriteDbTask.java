/*
 * Runnable that passes the force flag fixed at construction to SciCapq.buddyTaskWriteDb on every
 * run.
 */
package com.huawei.sci;

final class WriteDbTask implements Runnable
{
    final boolean force;
    
    WriteDbTask (boolean force)
    {
        this.force = force;
    }
    
    @Override
    public final void run()
    {
        SciCapq.buddyTaskWriteDb (force);
    }
}
