/*
 * Holds one browser tab's identifier, URL, an own-URL flag and top/left offsets that start at 0;
 * unlike the other beans it is not Serializable, and sendUrl needs UUID and url to be non-null.
 */
package com.draritec.conference.domain;

public class UrlBean {
	String UUID;
	String url;
	boolean isMyUrl;
	int ntop = 0;
	int nleft = 0;
	
	public String getUUID() {
		return UUID;
	}
	public void setUUID(String uUID) {
		UUID = uUID;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean isMyUrl() {
		return isMyUrl;
	}
	public void setMyUrl(boolean isMyUrl) {
		this.isMyUrl = isMyUrl;
	}
	public void setNtop(int ntop) {
		this.ntop = ntop;
	}
	public void setNleft(int nleft) {
		this.nleft = nleft;
	}
	public int getNtop() {
		return ntop;
	}
	public int getNleft() {
		return nleft;
	}

}
