/*
 * Serializable holder of a call's peer number, type and flags in public fields that callers set
 * directly; both argument constructors leave isOutgoing and isSwitched false.
 */
package com.huawei.xs.component.call.biz;

import java.io.Serializable;

public class CallInfo  implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public boolean isSwitched;
	public int callType;
	public boolean isOutgoing;
	public String peerNum;
	public CallInfo() {
		
	}
	public CallInfo(String peerNum, int callType) {
		this(peerNum, false, callType);
	}

	public CallInfo(String peerNum, boolean isMissed, int callType) {
		this.peerNum = peerNum;
		this.isOutgoing = false;
		this.callType = callType;
	}
}
