package com.huawei.xs.component.base.service;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;

/**
 * Name lookups in the phone's own address book.
 */
public final class LocalContactUtil {

    private LocalContactUtil() {
    }

    /**
     * The display name of the phone contact holding this number, or null when none does.
     */
    public static String findDisplayName(String number) {
        ContactInfo2 contact = ContactApi.getContactByLookupKey(number);
        return contact == null ? null : contact.getDisplayName();
    }
}
