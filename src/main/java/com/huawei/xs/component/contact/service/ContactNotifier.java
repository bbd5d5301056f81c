/*
 * Process-wide Observable whose notifyObservers marks itself changed first, so each call reaches
 * the registered observers without a separate setChanged.
 */
package com.huawei.xs.component.contact.service;

import java.util.Observable;

// 观察者单例子类
public final class ContactNotifier extends Observable {

	/**
	 * Package-visible route to the private constructor for ContactNotifierHolder. The byte is
	 * ignored.
	 */
	ContactNotifier(byte byte0) {
		this();
	}

	public static ContactNotifier getInstance() {
		return ContactNotifierHolder.INSTANCE;
	}

	private ContactNotifier() {
		super();
	}

	@Override
	public final void notifyObservers(Object obj) {
		super.setChanged();
		super.notifyObservers(obj);
	}
}
