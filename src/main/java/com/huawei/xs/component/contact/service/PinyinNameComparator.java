/*
 * Comparator that orders raw name strings by their pinyin, using the same rules as
 * ContactNameComparator: ASCII letters first, then digits, then other characters. Each comparison
 * converts both names with PinyinHelper.
 */
package com.huawei.xs.component.contact.service;

import com.huawei.xs.component.base.pinyin.PinyinHelper;

import java.util.Comparator;
import java.util.Locale;

final class PinyinNameComparator
    implements Comparator
{

    final ContactManager manager;

    PinyinNameComparator(ContactManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final int compare(Object lhs, Object rhs)
    {
        String leftName = (String)lhs;
        String rightName = (String)rhs;
        String leftPinyin = PinyinHelper.getInstance().toPinyin(leftName);
        String rightPinyin = PinyinHelper.getInstance().toPinyin(rightName);
        int result = 0;
        // A null pinyin sorts before a non-null one, unless the other is empty; two nulls compare
        // equal.
        if (leftPinyin == null || rightPinyin == null)
        {
            if (leftPinyin == null && rightPinyin != null)
                result = "".compareTo(rightPinyin.toLowerCase(Locale.US));
            else
            if (leftPinyin != null && rightPinyin == null)
                result = leftPinyin.toLowerCase(Locale.US).compareTo("");
        } else
        if (leftPinyin.substring(0, 1).matches("[a-zA-Z]") || !rightPinyin.substring(0, 1).matches("[a-zA-Z]"))
        {
            // Example: "an" against "9x" gives -1; the reverse pair takes the final else and gives
            // 1.
            if (leftPinyin.substring(0, 1).matches("[a-zA-Z]") && !rightPinyin.substring(0, 1).matches("[a-zA-Z]"))
                result = -1;
            else
                if (!leftPinyin.substring(0, 1).matches("[a-zA-Z]") && !rightPinyin.substring(0, 1).matches("[a-zA-Z]"))
                {
                    // names starting with a digit come before other non-letter names
                    if (!Character.isDigit(leftPinyin.charAt(0)) && Character.isDigit(rightPinyin.charAt(0)))
                        return 1;
                    // Example: "7a" against "_b" gives -1 because digit-led names come before
                    // other non-letter names.
                    if (Character.isDigit(leftPinyin.charAt(0)) && !Character.isDigit(rightPinyin.charAt(0)))
                        return -1;
                    result = leftPinyin.toLowerCase(Locale.US).compareTo(rightPinyin.toLowerCase(Locale.US));
                } else
                {
                    // Both start with a letter: compared after lowercasing under Locale.US. An
                    // empty pinyin makes substring(0, 1) throw.
                    result = leftPinyin.toLowerCase(Locale.US).compareTo(rightPinyin.toLowerCase(Locale.US));
                }
        } else
        {
            // names starting with a letter come first
            result = 1;
        }
        return result;
    }
}
