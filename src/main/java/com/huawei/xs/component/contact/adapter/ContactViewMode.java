/*
 * Int constants naming four view modes, numbered 1 to 4; the values array is private and the
 * constructor protected, so only the constants are usable.
 */
package com.huawei.xs.component.contact.adapter;

public final class ContactViewMode
{
    public static final int NORMAL = 1;
    public static final int SEARCH = 2;
    public static final int NULL = 3;
    public static final int MEETINGCALL = 4;
    private static final int[] values;
    static
    {
        values = new int[] { NORMAL, SEARCH, NULL, MEETINGCALL };
    }

    protected ContactViewMode()
    {
    }
}
