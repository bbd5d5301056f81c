package com.huawei.rcs.message;

import java.util.Comparator;

/**
 * A conversation of type 2 passes flag 1 to getWeight, and any other type passes 0.
 */
final class SortKeyComparator implements Comparator {
	@Override
    public final int compare(Object c1, Object c2) {
		Conversation conversation1 = (Conversation) c1;
		Conversation conversation2 = (Conversation) c2;

		int isTopConversation1 = 0;

		if (conversation1.getConversationType() == 2) {
			isTopConversation1 = 1;
		}

		int isTopConversation2 = 0;

		if (conversation2.getConversationType() == 2) {
			isTopConversation2 = 1;
		}

		String index1 = String.valueOf(TopConversations.getWeight(isTopConversation1,
				conversation1.getThreadKey()));
		String index2 = String.valueOf(TopConversations.getWeight(isTopConversation2,
				conversation2.getThreadKey()));

		// The weights are compared as strings in reverse, so the largest string sorts first.
		return index2.compareTo(index1);
	}
}
