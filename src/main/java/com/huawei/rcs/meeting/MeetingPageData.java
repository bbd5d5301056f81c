/*
 * Serializable page of meeting items with its index, size and state flags. Only the protected
 * constructors set it, and it has no getters.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * A page of meeting data
 */
public final class MeetingPageData implements Serializable {
    
    protected MeetingPageData() {
        
    }
    
    /**
     * pageIndex is stored as pageNumber and isFromCache as fromCache. The list reference is kept
     * as passed, so later changes the caller makes to that list show through here.
     */
    protected MeetingPageData(int pageIndex, int pageSize, boolean hasMore, boolean isLast, boolean complete,
            boolean isFromCache, List data) {
        
        pageNumber = pageIndex;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
        this.isLast = isLast;
        this.complete = complete;
        fromCache = isFromCache;
        items = data;
    }
    
    private int pageNumber;
    private int pageSize;
    private boolean hasMore;
    private boolean isLast;
    private boolean complete;
    private boolean fromCache;
    private List items;
}
