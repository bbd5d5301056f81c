/*
 * Orders conversations by server id, largest first, comparing boxed Long values so that no
 * subtraction can overflow.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

final class TimestampDescComparator implements Comparator {
	@Override
    public final int compare(Object c1, Object c2) {
		Conversation conversation1 = (Conversation) c1;
		Conversation conversation2 = (Conversation) c2;
		Long id1 = Long.valueOf(conversation1.getServerId());
		Long id2 = Long.valueOf(conversation2.getServerId());

		return id2.compareTo(id1);
	}
}
