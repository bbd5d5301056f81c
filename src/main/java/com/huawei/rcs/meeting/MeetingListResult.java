package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a meeting list query
 */
public final class MeetingListResult implements Serializable {
	
	/**
	 * complete is always set to true, so isComplete() returns true for every result built here.
	 * The list is kept by reference, not copied.
	 */
	public MeetingListResult(int fieldFlags, boolean hasMore, List data,
			int pageIndex, int pageSize, boolean isFromCache) {
		this.fieldFlags = fieldFlags;
		this.hasMore = hasMore;
		this.items = data;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.complete = true;
	}
	
	/**
	 * Field flag: the meeting list item has the meeting id.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_MEETINGID = 0x1 << 2;
	/**
	 * Field flag: the meeting list item has the subject.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SUBJECT = 0x1 << 1;
	/**
	 * Field flag: the meeting list item has the start time.
	 */
    public static final int MEETING_LIST_RESULT_FIELD_START_TIME = 0x1 << 0;
    /**
	 * Field flag: the meeting list item has the sub meeting id.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SUB_MEETINGID = 0x1 << 3;
	
	/**
	 * Field flag: the meeting list item has the state.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_STATE = 0x1 << 4;
	
	/**
	 * Field flag: length.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_LENGTH = 0x1 << 5;
	
	/**
	 * Field flag: time zone.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TIMEZONE = 0x1 << 6;
	
	/**
	 * Field flag: scheduler name.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_SCHEDULER_NAME = 0x1 << 7;
	
	/**
	 * Media Type.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_MEDIA_TYPE = 0x1 << 8;
	
	/**
	 * Total list size.
	 */
	public static final int MEETING_LIST_RESULT_FIELD_TOTAL_SIZE = 0x1 << 9;
	
	
	/**
	 * account ID
	 */
	public static final int MEETING_LIST_RESULT_FIELD_ACCOUNT_ID = 0x1 << 10;
	
	/**
	 * Access number
	 */
	public static final int MEETING_LIST_RESULT_FIELD_ACCESS_NUMBER = 0x1 << 11;
	
	/**
	 * A bitmask of the MEETING_LIST_RESULT_FIELD_* flags telling which item fields are filled. For
	 * example, 7 = start time (1) | subject (2) | meeting id (4).
	 */
	protected final int getFieldFlags() {

		return fieldFlags;
	}
	
	protected final boolean hasMore() {

		return hasMore;
	}
	
	
	protected final int getPageIndex() {

		return pageIndex;
	}
	
	protected final int getPageSize() {

		return pageSize;
	}
	
	protected final boolean isComplete() {

		return complete;
	}
	
	protected final List getItems() {

		return items;
	}
	
	private int fieldFlags;
	private boolean hasMore;
	private boolean complete;
	private List items;
	private int pageIndex;
    private int pageSize;
}
