/*
 * Snapshot of one call history entry. The protected constructor fills every field once, and the
 * public getters only read them. With no setters, a record never changes after it is built.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;

public final class CallRecord {
    /**
     * Peer address, returned by getAddress as the same reference that was passed in.
     */
    private Address2 address;
    private String name;
    private String text;
    /**
     * Stored as an int, so getType returns a freshly boxed Integer that is never null.
     */
    private int type;
    private int direction;
    private int status;
    private int mediaType;
    private int duration;
    private int result;
    private int reason;
    private int count;
    /**
     * Stored as given; the class applies no unit or range check to time, duration or count.
     */
    private long time;

    /**
     * type is unboxed on assignment, so a null type throws NullPointerException. name and text
     * are stored but have no getters.
     */
    protected CallRecord(Address2 address, String name, long time, String text, Integer type, int direction,
            int status, int mediaType, int duration, int result, int reason, int count) {
        this.address = address;
        this.name = name;
        this.text = text;
        this.type = type;
        this.direction = direction;
        this.status = status;
        this.mediaType = mediaType;
        this.duration = duration;
        this.result = result;
        this.reason = reason;
        this.count = count;
        this.time = time;
    }

    public final Address2 getAddress() {
        return address;
    }

    public final long getTime() {
        return time;
    }

    public final Integer getType() {
        return type;
    }

    public final int getDirection() {
        return direction;
    }

    public final int getStatus() {
        return status;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getResult() {
        return result;
    }

    public final int getReason() {
        return reason;
    }

    public final int getCount() {
        return count;
    }
}
