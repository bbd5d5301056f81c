/*
 * Serializable paging summary for meeting data. The constructor fills all seven fields, but only
 * count, hasMore and items can be read back.
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * Paging information of meeting data
 */
public final class MeetingPageInfo implements Serializable {

    protected MeetingPageInfo() {

    }

    /**
     * Fields are assigned by position, not by name: totalCount goes to total, groupCount to count,
     * hasTotalInfo to sorted, complete to cached and isFromCache to ended.
     */
    protected MeetingPageInfo(int totalCount, int groupCount, boolean hasTotalInfo, boolean hasMore, boolean complete,
            boolean isFromCache, List items) {

        total = totalCount;
        count = groupCount;
        sorted = hasTotalInfo;
        this.hasMore = hasMore;
        cached = complete;
        ended = isFromCache;
        this.items = items;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasMore() {
        return hasMore;
    }

    /**
     * Returns the same list reference the constructor received.
     */
    public final List getItems() {
        return items;
    }

    private int total;
    private int count;
    private boolean sorted;
    private boolean hasMore;
    private boolean cached;
    private boolean ended;
    private List items;
}
