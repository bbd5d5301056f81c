/*
 * Sorts UcContact objects so that contacts whose status counts as online come before all others.
 * Within the same online group, names are compared case-insensitively: names that start with an
 * ASCII letter come first, then names that start with a digit, then names that start with anything
 * else. The text compared comes from the owning ContactManager's getSortName, using each contact's
 * uri and name. The comparator is raw, so every element must be a UcContact or the cast throws
 * ClassCastException.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.Comparator;
import java.util.Locale;

/**
 * Contact comparator by name.
 */
final class OnlineFirstNameComparator implements Comparator
{
    /**
     * instance.
     */
    final ContactManager service;

    /**
     * Keeps the manager whose getSortName supplies the compared names; it is used only when both
     * contacts fall in the same online group.
     */
    OnlineFirstNameComparator(final ContactManager service)
    {
        super();
        this.service = service;
    }

    /**
     * Perform the comparison.
     * 
     * @param obj1
     * @param obj2
     * @return 0 if same, less than 0 if first is ahead of second, greater than 0 if first is behind second
     */
    @Override
    public final int compare(final Object obj1, final Object obj2)
    {
        // Normal contact and SNS contact sort.
        // 1: Online first.
        // 2: sorted by name: english letters first, then digits, then other characters.
        UcContact contact1 = (UcContact)obj1;
        UcContact contact2 = (UcContact)obj2;
        // Every branch below overwrites this value, so the -1 never reaches the caller unchanged.
        int result = -1;

        // Sorted by status firstly.
        if (isOnlineStatus(contact1.status) && !isOnlineStatus(contact2.status))
        {
            result = -1;
        }
        else if (!isOnlineStatus(contact1.status) && isOnlineStatus(contact2.status))
        {
            result = 1;
        }
        else
        {
            // Sorted by name.

            String name1 = service.getSortName(contact1.uri, contact1.name);
            String name2 = service.getSortName(contact2.uri, contact2.name);
            // A null name is compared as the empty string, so it sorts before any non-empty name
            // (null vs "bob" gives "".compareTo("bob") = -3), and two nulls compare equal.
            if ((null == name1) || (null == name2))
            {
                if ((name1 == null) && (name2 != null))
                {
                    result = "".compareTo(name2.toLowerCase(Locale.US));
                }
                else if ((name1 != null) && (name2 == null))
                {
                    result = name1.toLowerCase(Locale.US).compareTo("");
                }
                else
                {
                    result = 0;
                }
            }
            else if (((!name1.substring(0, 1).matches("[a-zA-Z]")) && (name2.substring(0, 1).matches("[a-zA-Z]"))))
            {
                result = 1;
            }
            else if (((name1.substring(0, 1).matches("[a-zA-Z]")) && (!name2.substring(0, 1).matches("[a-zA-Z]"))))
            {
                result = -1;
            }
            else
            {
                // Compare the name.

                if (((name1.substring(0, 1).matches("[a-zA-Z]")) || (name2.substring(0, 1).matches("[a-zA-Z]"))))
                {
                    result = name1.toLowerCase(Locale.US).compareTo(name2.toLowerCase(Locale.US));
                }
                // Check whether is digit or not.
                else if (Character.isDigit(name1.charAt(0)) && !Character.isDigit(name2.charAt(0)))
                {
                    result = -1;
                }
                else if (!Character.isDigit(name1.charAt(0)) && Character.isDigit(name2.charAt(0)))
                {
                    result = 1;
                }
                else
                {
                    // Both names start with a digit, or neither does, so the order is plain
                    // lexicographic, not numeric: "10" vs "9" compares '1' with '9', and "10"
                    // comes first.
                    result = name1.toLowerCase(Locale.US).compareTo(name2.toLowerCase(Locale.US));
                }

            }

        }

        return result;
    }

    /**
     * Codes 0, 1, 2, 3 and 5 count as online; 4 and every other value, negatives included, count
     * as offline.
     */
    private static boolean isOnlineStatus(int status)
    {
        boolean isOnline = false;

        switch (status)
        {
            case 0:
                isOnline = true;
                break;
            case 1:
                isOnline = true;
                break;
            case 2:
                isOnline = true;
                break;
            case 3:
                isOnline = true;
                break;
            case 5:
                isOnline = true;
                break;
            default:
                break;
        }

        return isOnline;
    }
}
