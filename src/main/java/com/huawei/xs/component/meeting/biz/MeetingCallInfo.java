/*
 * Describes a meeting call on top of CallInfo: it stores meeting id, pwd, access number and media
 * type, and derives callType and hasData from the media type through MeetingApi. The constructors
 * chain down to the six-argument one. The one-argument form marks the call as not outgoing with
 * null meeting fields, the four-argument form marks it outgoing, and from defaults to 0.
 */
package com.huawei.xs.component.meeting.biz;

import com.huawei.xs.component.call.biz.CallInfo;
import com.huawei.xs.component.meeting.api.MeetingApi;

public final class MeetingCallInfo extends CallInfo
{
    private static final long serialVersionUID = 1L;

    public String meetingId;

    public String pwd;

    public String accessNum;

    public int mediaType;

    public boolean hasData;

    public int mFrom;

    /**
     * Skips MeetingApi entirely and leaves every field at its default.
     */
    public MeetingCallInfo()
    {
    }

    public MeetingCallInfo(int mediaType)
    {
        this(null, null, null, false, mediaType);
    }

    public MeetingCallInfo(String meetingId, String pwd, String accessNum, int mediaType)
    {
        this(meetingId, pwd, accessNum, true, mediaType);
    }

    public MeetingCallInfo(String meetingId, String pwd, String accessNum, boolean isOutgoing, int type)
    {
        this(meetingId, pwd, accessNum, isOutgoing, type, 0);
    }

    public MeetingCallInfo(String meetingId, String pwd, String accessNum, boolean isOutgoing, int type, int from)
    {
        this.meetingId = meetingId;
        this.pwd = pwd;
        this.accessNum = accessNum;
        mediaType = type;
        this.isOutgoing = isOutgoing;
        // callType is 0 when MeetingApi treats the type as audio and 1 otherwise.
        callType = MeetingApi.getInstance().isAudioType(type) ? 0 : 1;
        hasData = MeetingApi.getInstance().isDataType(type);

        mFrom = from;
    }
}
