/*
 * Holds one chat participant's record id, thread id, RCS URI, nickname, type and status, plus the
 * Context it was built with. Identity rests only on the URI: equals compares it ignoring case and
 * hashCode folds case the same way, so instances can key hash sets and maps by participant.
 */
package com.huawei.rcs.message;

import android.content.Context;

public final class ChatMemberInfo {
	 private long recordId;

     private long threadId;
     
     private String rcsUri;
     
     private String nickname;
     
     private int  type;
     
     private int  status;
     
     private Context ctx;
     
	/**
	 * Leaves every field at its Java default (zero, or null for the URI, nickname and Context) for
	 * callers that fill it in through the setters.
	 */
	public ChatMemberInfo() {
	 
	}
	
	public ChatMemberInfo(Context ctx,long recordId, long threadId,String rcsUri,
			String nickname,int type,int status) {
		 this.ctx = ctx;
		 this.recordId = recordId;
		 this.threadId = threadId;
		 this.rcsUri = rcsUri;
		 this.nickname = nickname;
		 this.type = type;
		 this.status = status;
	 }

	public final long getRecordId() {
		return recordId;
	}
	public final void setRecordId(long recordId) {
		this.recordId = recordId;
	}
	public final long getThreadId() {
		return threadId;
	}
	public final void setThreadId(long threadId) {
		this.threadId = threadId;
	}
	public final String getRcsUri() {
		return rcsUri;
	}
	public final void setRcsUri(String rcsUri) {
		this.rcsUri = rcsUri;
	}
	public final String getNickname() {
		return nickname;
	}
	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public final int getType() {
		return type;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final int getStatus() {
		return status;
	}
	public final void setStatus(int status) {
		this.status = status;
	}

	@Override
	public final String toString() {
		return "ChatMemberInfo: recordId="+recordId+"; threadId="
				+threadId+"; nickname="+nickname+"; rcsUri=" + 
				rcsUri + "; status=" + status;
	}
	
	/**
	 * Record id, thread id, nickname, type and status play no part, so two entries for the same
	 * URI in different threads compare equal and a hash set keeps only one of them.
	 */
	@Override
	public final boolean equals(final Object o){
		if (o == this) return true;
		if (!(o instanceof ChatMemberInfo)){
			return false;
		}
		ChatMemberInfo info = (ChatMemberInfo)o;
		return rcsUri.equalsIgnoreCase(info.rcsUri);
	}
	
	/**
	 * Uses the String-style multiply-by-31 hash over each character mapped to upper and then lower
	 * case, the same folding String.equalsIgnoreCase applies, so URIs equal under equals hash
	 * alike; for example "SIP:A" and "sip:a" both hash over 's','i','p',':','a'. A null URI hashes
	 * to 0.
	 */
	@Override
	public final int hashCode(){
		if (rcsUri == null) return 0;
		int h = 0;
		for (int i = 0; i < rcsUri.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(rcsUri.charAt(i)));
		}
		return h;
	}
	
}
