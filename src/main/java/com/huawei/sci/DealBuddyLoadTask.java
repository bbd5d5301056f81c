/*
 * Runnable that calls SciCapq.buddyTaskDealBuddyLoad on whatever thread executes it.
 */
package com.huawei.sci;

final class DealBuddyLoadTask implements Runnable
{
    @Override
    public final void run()
    {
        SciCapq.buddyTaskDealBuddyLoad();
    }
    
}
