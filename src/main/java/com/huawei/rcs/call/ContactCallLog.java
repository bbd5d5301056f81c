package com.huawei.rcs.call;

/**
 * A finished call log list line, as CallLogManager.getCallLogsByType returns it.
 */
final class ContactCallLog
{
    private final CallRecord entry;

    ContactCallLog(CallRecord entry)
    {
        this.entry = entry;
    }

    final CallRecord getEntry()
    {
        return entry;
    }
}
