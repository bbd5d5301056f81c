/*
 * Comparator that orders UcContact objects by the pinyin of their sort names, as used by
 * ContactManager.getAllContacts. The names come from ContactManager.getSortName on every
 * comparison. Names starting with an ASCII letter come first, then names starting with a digit,
 * then the rest, each group compared case-insensitively.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.Comparator;
import java.util.Locale;

final class ContactNameComparator
    implements Comparator
{

    final ContactManager manager;

    ContactNameComparator(ContactManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        UcContact contact1 = (UcContact)lhs;
        UcContact contact2 = (UcContact)rhs;
        String pinyin1 = manager.getSortName(contact1.uri, contact1.name);
        String pinyin2 = manager.getSortName(contact2.uri, contact2.name);
        int result = 0;
        // A null pinyin sorts before a non-null one (the empty string compares as less unless the
        // other is also empty); two nulls compare equal.
        if (pinyin1 == null || pinyin2 == null)
        {
            if (pinyin1 == null && pinyin2 != null)
                result = "".compareTo(pinyin2.toLowerCase(Locale.US));
            else
            if (pinyin1 != null && pinyin2 == null)
                result = pinyin1.toLowerCase(Locale.US).compareTo("");
        } else
        if (pinyin1.substring(0, 1).matches("[a-zA-Z]") || !pinyin2.substring(0, 1).matches("[a-zA-Z]"))
        {
            // Example: "bob" against "3com" gives -1, so the letter name comes first; the reverse
            // pair ends in the else branch with 1.
            if (pinyin1.substring(0, 1).matches("[a-zA-Z]") && !pinyin2.substring(0, 1).matches("[a-zA-Z]"))
                result = -1;
            else
                if (!pinyin1.substring(0, 1).matches("[a-zA-Z]") && !pinyin2.substring(0, 1).matches("[a-zA-Z]"))
                {
                    // names starting with a digit come before other non-letter names
                    if (!Character.isDigit(pinyin1.charAt(0)) && Character.isDigit(pinyin2.charAt(0)))
                        return 1;
                    // Example: "3com" against "#abc" gives -1 because digit-led names come before
                    // other non-letter names.
                    if (Character.isDigit(pinyin1.charAt(0)) && !Character.isDigit(pinyin2.charAt(0)))
                        return -1;
                    result = pinyin1.toLowerCase(Locale.US).compareTo(pinyin2.toLowerCase(Locale.US));
                } else
                {
                    // Both start with a letter: plain comparison after lowercasing under
                    // Locale.US. An empty pinyin makes substring(0, 1) throw, and getAllContacts
                    // catches that exception.
                    result = pinyin1.toLowerCase(Locale.US).compareTo(pinyin2.toLowerCase(Locale.US));
                }
        } else
        {
            // names starting with a letter come first
            result = 1;
        }
        return result;
    }
}
