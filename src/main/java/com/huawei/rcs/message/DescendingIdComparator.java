/*
 * Orders Conversation objects by server id, largest first, because it compares the second argument
 * to the first. For ids 5 and 9, 9 sorts ahead.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

final class DescendingIdComparator implements Comparator {
    DescendingIdComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Conversation conversation1 = (Conversation) obj;
        return Long.valueOf(((Conversation) obj2).getServerId()).compareTo(Long.valueOf(conversation1.getServerId()));
    }
}
