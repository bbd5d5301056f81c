/*
 * Orders GroupInfo entries by the pinyin of their names for the group list sort. Keys that start
 * with an ASCII letter come first, then keys that start with a digit, then keys that start with
 * any other character. Within each of these bands the order is case-insensitive alphabetical.
 */
package com.huawei.xs.component.group.activity;

import java.util.Comparator;
import java.util.Locale;

import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.xs.component.base.pinyin.PinyinHelper;

final class GroupMemberComparator implements Comparator {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    GroupMemberComparator(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public int compare(final Object some, final Object other) {
        // Each branch below assigns the result, so this starting value is never returned as is.
        int result = 1;
        GroupInfo someInfo = (GroupInfo) some;
        GroupInfo otherInfo = (GroupInfo) other;
        String key1 = PinyinHelper.getInstance().toPinyin(someInfo.getName());
        String key2 = PinyinHelper.getInstance().toPinyin(otherInfo.getName());
        if (!FRA_UCMainGroup.isEmptyText(group, key1) && !FRA_UCMainGroup.isEmptyText(group, key2)) {
            // Example: "apple" against "3g" returns -1, so the letter key sorts first. The
            // mirrored case below returns 1.
            if (key1.substring(0, 1).matches("[a-zA-Z]")
                    && !key2.substring(0, 1).matches("[a-zA-Z]")) {
                result = -1;
            } else if (!key1.substring(0, 1).matches("[a-zA-Z]")
                    && key2.substring(0, 1).matches("[a-zA-Z]")) {
                result = 1;
            } else if (!key1.substring(0, 1).matches("[a-zA-Z]")
                    && !key2.substring(0, 1).matches("[a-zA-Z]")) {
                // Both keys start with a non-letter. Here "3g" against "#x" returns -1, so digits
                // go before symbols.
                if (!Character.isDigit(key1.charAt(0)) && Character.isDigit(key2.charAt(0))) {
                    result = 1;
                } else if (Character.isDigit(key1.charAt(0)) && !Character.isDigit(key2.charAt(0))) {
                    result = -1;
                } else {
                    result = key1.toLowerCase(Locale.US).compareTo(key2.toLowerCase(Locale.US));
                }
            } else {
                // Both keys start with a letter. They are compared after lowercasing with
                // Locale.US, so "Bob" and "bob" compare equal.
                result = key1.toLowerCase(Locale.US).compareTo(key2.toLowerCase(Locale.US));
            }
        } else if (key1 == null && key2 != null) {
            // A null key is compared as the empty string, so it sorts before any non-empty key.
            result = "".compareTo(key2.toLowerCase(Locale.US));
        } else if (key1 != null && key2 == null) {
            result = key1.toLowerCase(Locale.US).compareTo("");
        } else {
            // Reached when neither earlier case holds, for example when both keys are null; the
            // pair is treated as equal.
            result = 0;
        }
        return result;
    }
}
