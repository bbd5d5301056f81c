/*
 * Assigns each field, from busy through term, one of twelve consecutive int constants, 2131034112
 * to 2131034123, rising in the same order as the lines, so no two names share a value.
 */
package com.huawei.xs.component;

public final class Tones {
    public static final int busy = 2131034112;
    public static final int call_failed = 2131034113;
    public static final int callwait = 2131034114;
    public static final int pattern1 = 2131034115;
    public static final int pattern2 = 2131034116;
    public static final int pattern3 = 2131034117;
    public static final int pattern4 = 2131034118;
    public static final int pattern5 = 2131034119;
    public static final int pattern6 = 2131034120;
    public static final int ring = 2131034121;
    public static final int ringback = 2131034122;
    public static final int term = 2131034123;
}
