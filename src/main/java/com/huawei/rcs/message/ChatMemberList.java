/*
 * Collects ChatMemberInfo entries for one conversation id in insertion order, with duplicates
 * allowed.
 */
package com.huawei.rcs.message;

import java.util.ArrayList;
import java.util.List;

public final class ChatMemberList {
	private List members;

	private long conversationId;

	public ChatMemberList(long conversationId) {
		members = new ArrayList();
		this.conversationId = conversationId;
	}

	public final void add(ChatMemberInfo info) {
		members.add(info);
	}

	/**
	 * Returns the internal list itself, so changes made through it show up here.
	 */
	public final List getMembers() {
		return members;
	}

	public final void clear() {
		members.clear();
	}

}
