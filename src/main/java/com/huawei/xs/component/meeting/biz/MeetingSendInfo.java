/*
 * Holds a flat set of public fields for a meeting and is Serializable, which lets it be put into
 * an Intent or Bundle as a Serializable extra; toString prints the fields with a fixed label for
 * logging.
 */
package com.huawei.xs.component.meeting.biz;

import java.io.Serializable;

public final class MeetingSendInfo implements Serializable
{
	/**
	 * Changing this value stops previously serialized instances from deserializing into this
	 * class.
	 */
	private static final long serialVersionUID = 5303596496686488272L;
	public String accessNum;
	public String meetingId;
	public int role;
	public String token;
	public boolean enableData;
	public String cmd;
	public String mediaType;
	public String dataConfId;
	public String webMSAdd;
	public String partId;
	public String confMode;
	public String adapMode;
	public String dataToken;
	public String confurl;

	@Override
	public final String toString()
	{
		return "MeetingSendInfoEntity [meetingId=" + meetingId + ", role="
				+ role + ", token=" + token + ", enableData=" + enableData
				+ ", cmd=" + cmd + ", mediaType=" + mediaType + ", dataConfId="
				+ dataConfId + ", webMSAdd=" + webMSAdd + ", partId=" + partId
				+ ", confMode=" + confMode + ", adapMode=" + adapMode
				+ ", dataToken=" + dataToken + ", confurl=" + confurl + "]";
	}
}
