/*
 * Serializable description of an outgoing call, made of a peer number, a call type and, for type
 * 103, a peer list seeded with that number. Session index and secondary number keep their
 * constructor defaults, since the class has no setters.
 */
package com.huawei.xs.component.call.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CallEntity implements Serializable {
	
	private static final long serialVersionUID = 5762108756809089369L;

	private String peerNumber;

	private List peerNumList;

	private int sessionIndex;

	private String secondaryNumber;
	
	private int callType;

	public CallEntity(String number, int callType) {
		// -1 and the empty string are what CallStateHelper.createSession passes on for type 104.
		this.sessionIndex = -1;
		
		this.secondaryNumber = "";
		
		this.peerNumber = number;
		this.callType = callType;
		// Only type 103 gets a list, so getPeerNumList returns null for every other type.
		if (103 == callType) {
			peerNumList = new ArrayList();
			peerNumList.add(number);
		}
	}

	public List getPeerNumList() {
		return peerNumList;
	}

	public int getCallType() {
		return callType;
	}

	public String getSecondaryNumber() {
		return secondaryNumber;
	}

	public int getSessionIndex() {
		return sessionIndex;
	}

	public String getPeerNumber() {
		return peerNumber;
	}
}
