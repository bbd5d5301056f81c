/*
 * A Runnable carrying uri and timestamp lists that, when run, passes them unchanged to
 * EabContactDao.batchUpdateContacts on whichever thread executes it.
 */
package com.huawei.rcs.eab;

import java.util.List;

final class GroupLoadTask implements Runnable {
    
    private List uris;
    
    private List timeStamps;
    
    GroupLoadTask(List uris, List timeStamps) {
        this.uris = uris;
        this.timeStamps = timeStamps;
    }
    
    @Override
    public final void run() {
        EabContactDao.batchUpdateContacts(uris, timeStamps);
    }
    
}
