/*
 * A Serializable holder for a message party's name, number and URI. The constructors set fewer
 * fields in turn and leave the rest null. getDisplayName returns the name, and getAddress and
 * getAccount both return the number. There is no setter for the number, so it cannot change after
 * construction.
 */
package com.huawei.rcs.address;

import java.io.Serializable;

public final class Address2 implements Serializable {
	/**
	 * 地址名称:可以是任意字符串
	 */
	private String name = null;

	/**
	 * 号码
	 */
	private String number = null;

	/**
	 * 号码URI
	 */
	private String uri = null;

	public Address2(String name, String number, String uri) {
		this.name = name;
		this.number = number;
		this.uri = uri;
	}

	public Address2(String name, String number) {
		this.name = name;
		this.number = number;
	}

	public Address2(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	public String getDisplayName() {
		return name;
	}

	public String getAddress() {
		return number;
	}

	public String getAccount() {
		return number;
	}

}
