package com.huawei.rcs.call;

import com.huawei.rcs.address.Address2;

/**
 * One call log row of a number, as CallLogManager.getCallLogDetailByNumber reads it.
 */
final class CallLogDetail
{
    private final String recordId;
    private final String number;
    private final String name;
    private final String time;
    private final String type;
    private final String duration;

    CallLogDetail(String recordId, String number, String name, String time, String type, String duration)
    {
        this.recordId = recordId;
        this.number = number;
        this.name = name;
        this.time = time;
        this.type = type;
        this.duration = duration;
    }

    /**
     * The history entry shown in the call details: its number field carries the duration in
     * seconds, as CallDetailAdapter reads it.
     */
    final CallHistoryEntry getEntry()
    {
        return new CallHistoryEntry(new Address2(name == null ? "" : name, number), time, duration,
                Integer.parseInt(type), true, recordId);
    }
}
