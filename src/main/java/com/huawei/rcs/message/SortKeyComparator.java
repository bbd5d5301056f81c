/*
 * Orders conversations by the pin weight TopConversations gives each thread key, highest weight
 * first.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

final class SortKeyComparator implements Comparator {
	@Override
    public final int compare(Object c1, Object c2) {
		Conversation conversation1 = (Conversation) c1;
		Conversation conversation2 = (Conversation) c2;

		int isTopConversation1 = 0;

		// Only conversation type 2 passes a pinned flag of 1 to getWeight; every other type passes
		// 0.
		if (conversation1.getConversationType() == 2) {
			isTopConversation1 = 1;
		}

		int isTopConversation2 = 0;

		if (conversation2.getConversationType() == 2) {
			isTopConversation2 = 1;
		}

		Integer index1 = TopConversations.getWeight(isTopConversation1,
				conversation1.getThreadKey());
		Integer index2 = TopConversations.getWeight(isTopConversation2,
				conversation2.getThreadKey());

		// The weights are compared in reverse, so the most recently pinned sorts first.
		return index2.compareTo(index1);
	}
}
