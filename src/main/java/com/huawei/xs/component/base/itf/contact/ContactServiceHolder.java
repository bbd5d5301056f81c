/*
 * Holds the shared ContactServiceDelegate, built when this class is first initialized.
 */
package com.huawei.xs.component.base.itf.contact;

final class ContactServiceHolder {
    protected static ContactServiceDelegate instance = new ContactServiceDelegate((byte) 0);
}
