package com.huawei.debug;

/**
 * One entry of the error-code log: formatted code, time and description, in the order
 * ErrorCodeReceiver hands them to ErrorLogView.addError.
 */
final class ErrorInfo
{
    private final String code;
    private final String desc;
    private final String time;

    ErrorInfo(String code, String time, String desc)
    {
        this.code = code;
        this.desc = desc;
        this.time = time;
    }

    final String getCode()
    {
        return code;
    }

    final String getDesc()
    {
        return desc;
    }

    final String getTime()
    {
        return time;
    }
}
