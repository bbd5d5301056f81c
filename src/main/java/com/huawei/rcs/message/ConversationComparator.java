package com.huawei.rcs.message;

import java.util.Comparator;

/**
 * Group conversations always sort before other conversations.
 */
final class ConversationComparator implements Comparator {
	@Override
	public final int compare(Object c1, Object c2) {
		int compare = 0;
		Conversation conversation1 = (Conversation) c1;
		Conversation conversation2 = (Conversation) c2;

		// Two groups are ordered by topic, ascending, when both have a topic. A group with a topic
		// comes before one without. Two groups without a topic are ordered by server id, largest first.
		if ((conversation1 instanceof GroupConversation)
				&& (conversation2 instanceof GroupConversation)) {
			String topic1 = ((GroupConversation) conversation1).getTopic();
			String topic2 = ((GroupConversation) conversation2).getTopic();
			if ((topic1 == null) && (topic2 == null)) {
				Long id1 = Long.valueOf(conversation1.getServerId());
				Long id2 = Long.valueOf(conversation2.getServerId());
				compare = id2.compareTo(id1);
			} else if (topic1 == null) {
				compare = 1;
			} else if (topic2 == null) {
				compare = -1;
			} else {
				compare = topic1.compareTo(topic2);
			}
		} else if (conversation1 instanceof GroupConversation) {
			compare = -1;
		} else if (conversation2 instanceof GroupConversation) {
			compare = 1;
		} else {
			// Non-group conversations are ordered by server id, descending. For example, 9 comes
			// before 3.
			Long id1 = Long.valueOf(conversation1.getServerId());
			Long id2 = Long.valueOf(conversation2.getServerId());
			compare = id2.compareTo(id1);
		}

		return compare;
	}
}
