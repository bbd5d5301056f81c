package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * The common fields of a meeting control reply: meeting id, base info and the command's result
 * and result code.
 */
public final class MeetingEventInfo implements Serializable
{
    private String meetingId;
    private long baseInfo;
    private int cmdResult;
    private int cmdResultCode;

    MeetingEventInfo(String meetingId, long baseInfo, int cmdResult, int cmdResultCode)
    {
        this.meetingId = meetingId;
        this.baseInfo = baseInfo;
        this.cmdResult = cmdResult;
        this.cmdResultCode = cmdResultCode;
    }

    public final String getConferenceId()
    {
        return meetingId;
    }

    /**
     * The same meeting id, under the name the remote result parsers read.
     */
    public final String getLabel()
    {
        return meetingId;
    }

    /** 0 when the command succeeded. */
    public final int getResult()
    {
        return cmdResult;
    }

    public final int getResultCode()
    {
        return cmdResultCode;
    }

    public final int getEventType()
    {
        return cmdResult;
    }

    /** The server's code for the command's outcome, the failure reason when it failed. */
    public final int getReason()
    {
        return cmdResultCode;
    }

    public final int getErrorCode()
    {
        return cmdResultCode;
    }
}
