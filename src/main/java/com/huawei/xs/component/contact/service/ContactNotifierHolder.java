/*
 * Holds the single ContactNotifier, built when this class is first initialized.
 */
package com.huawei.xs.component.contact.service;

// 观察者单例持有类
final class ContactNotifierHolder {

    protected static ContactNotifier INSTANCE = new ContactNotifier((byte) 0);

}
