/*
 * Pairs a native "BatchQueryEab" buffer id with its contact count, both read back when
 * GroupMessage sends each query.
 */
package com.huawei.rcs.eab;

final class BatchQuery {
    
    private long bufId;
    
    private int count;
    
    protected BatchQuery(long bufId, int count) {
        this.bufId = bufId;
        this.count = count;
    }
    
    protected final long getBufId() {
        return bufId;
    }
    
    protected final int getCount() {
        return count;
    }
    
}
