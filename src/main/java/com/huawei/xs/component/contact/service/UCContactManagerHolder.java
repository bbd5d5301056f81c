/*
 * Creates the shared ContactManager on the first getInstance call and returns that same object on
 * later calls.
 */
package com.huawei.xs.component.contact.service;

// 联系人管理者的单例子类
final class UCContactManagerHolder {

    protected static ContactManager instance = null;

    public static ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager((byte) 0);
        }

        return instance;
    }
}
