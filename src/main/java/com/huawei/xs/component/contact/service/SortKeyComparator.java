/*
 * Comparator that orders UcContact objects by their sort keys. Contacts with the same first key
 * (other than "#") are ordered by the number in sortKeyTwo. Every other pair is ordered by the
 * whole sortkey, ignoring case.
 */
package com.huawei.xs.component.contact.service;

import android.text.TextUtils;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.Comparator;
import java.util.Locale;

final class SortKeyComparator
    implements Comparator
{

    final ContactManager manager;

    SortKeyComparator(ContactManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        UcContact lcontact = (UcContact)lhs;
        UcContact rcontact = (UcContact)rhs;
        int result = 0;
        // If either sortkey is null or empty, the pair compares equal (0).
        if (!TextUtils.isEmpty(lcontact.sortkey) && !TextUtils.isEmpty(rcontact.sortkey))
            if ("#".equals(lcontact.sortKeyOne) || "#".equals(rcontact.sortKeyOne) || !lcontact.sortKeyOne.toLowerCase(Locale.US).equals(rcontact.sortKeyOne.toLowerCase(Locale.US)))
            {
                // Used when either first key is "#" or the first keys differ ignoring case.
                result = lcontact.sortkey.toLowerCase(Locale.US).compareTo(rcontact.sortkey.toLowerCase(Locale.US));
            } else
            {
                try
                {
                	// Example: first keys "z" and "Z", second keys "3" and "12" give 3 - 12 = -9.
                	// A non-numeric second key leaves result at 0 and only the debug log runs.
                	int lTemp = Integer.parseInt(lcontact.sortKeyTwo);
                	int rTemp = Integer.parseInt(rcontact.sortKeyTwo);
                    result = lTemp - rTemp;
                }
                catch (NumberFormatException numberformatexception) { }
                LogHelper.logDebug("UCContactLoader", (new StringBuilder("comparator  lname==")).append(lcontact.name).append(" l==").append(lcontact.sortKeyTwo).append("  rname==").append(rcontact.name).append("  r==").append(rcontact.sortKeyTwo).append("  result == ").append(result).toString());
            }
        return result;
    }
}
