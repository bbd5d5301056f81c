/*
 * Holds the two call-type codes (video 1, voice 2) that the group detail screen passes between its
 * click listeners.
 */
package com.huawei.xs.component.group.activity;

public final class CallType {
    public static final int VIDEO;
    public static final int VOICE;
    private static final int[] VALUES;

    protected CallType() {
    }

    static {
        VIDEO = 1;
        VOICE = 2;
        VALUES = new int[]{VIDEO, VOICE};
    }
}
