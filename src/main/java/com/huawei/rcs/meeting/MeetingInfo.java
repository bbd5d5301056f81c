package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * Meeting information.
 *
 */
public final class MeetingInfo implements Serializable
{
	/**
	 * Title.
	 */
	private String title;

	/**
	 * start Time
	 */
    private long startTime;  // 起始时间

    /**
     * 参会者信息
     */
    private List members;
    
    /**
     * 最大参会人数
     */
    private int maxParticipants;
    
    /**
     * MeetingInfo.
     * 
     * @param title title
     * @param startTime start time
     * @param members members
     * @param maxParticipants max participants
     */
    public MeetingInfo(String title, long startTime, List members, int maxParticipants) {
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // here. maxParticipants is not checked against the list size.
        this.title = title;
        this.startTime = startTime;
        this.members = members;
        this.maxParticipants = maxParticipants;
    }
}
