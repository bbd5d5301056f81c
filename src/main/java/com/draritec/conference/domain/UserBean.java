/*
 * Describes one conference member as a mutable bean holding a numeric uid, a user name and an int
 * role code.
 */
package com.draritec.conference.domain;

/**
 * A conference member: session id, name and role.
 */
public class UserBean {
	private int uid;
	private String username;
	private int role;

	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
}
