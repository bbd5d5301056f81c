package com.huawei.rcs.meeting;

import java.io.Serializable;

/**
 * Filter condition for the meeting list
 */
public final class MeetingListCondition implements Serializable {

	/**
	 * This filter key use meetingid field of the conference list as filter key.
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_MEETINGID = 0;
	/**
	 * This filter key use subject field of the conference list as filter key.
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_SUBJECT = 1;
	/**
	 * This filter key use state field of the conference list as filter key.
	 */
    public static final int MEETING_LIST_CONDITION_KEY_TYPE_STATE = 2;
    /**
	 * This filter key use starttime field of the conference list as filter key.
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_START_TIME = 3;
	/**
	 * This filter key use scheduler name field of the conference list as filter key.
	 */
	public static final int MEETING_LIST_CONDITION_KEY_TYPE_SCHEDULER_NAME = 4;
	
	/**
	 * This filter condition use ==, when the filter key have a value, and this value same to condition value, then this
	 * item should be show.
	 */
	public static final int MEETING_MATCH_TYPE_EQUAL = 0;
	/**
	 * This filter condition use !=, when the filter key have a value, and this value not same to condition value, then
	 * this item should be show.
	 */
	public static final int MEETING_MATCH_TYPE_UNEQUAL = 1;
	/**
	 * This filter condition use >, when the filter key have a value, and this value larger than condition value, then
	 * this item should be show.
	 */
	public static final int MEETING_MATCH_TYPE_MORE = 2;
	/**
	 * This filter condition use <, when the filter key have a value, and this value less than condition value, then
	 * this item should be show.
	 */
	public static final int MEETING_MATCH_TYPE_LESS = 3;
	/**
	 * This filter condition use %, when the filter key have a value, and this value contain condition value, then
	 * this item should be show.
     */
    public static final int MEETING_MATCH_TYPE_LIKE = 4;
    
    /**
     * keyType should be a MEETING_LIST_CONDITION_KEY_TYPE_* value and matchType a
     * MEETING_MATCH_TYPE_* value; nothing is checked here. The value stays a string even for the
     * state and start time keys.
     */
    public MeetingListCondition(int keyType, String value, int matchType) {

        this.keyType = keyType;
        this.value = value;
        this.matchType = matchType;
    }

    /**
     * Protected in a final class, so only code in this package can read the condition back.
     */
    protected final int getMatchType() {
        return matchType;
    }

    protected final int getKeyType() {
        return keyType;
    }

    protected final String getValue() {
        return value;
    }

    private int keyType;
    private String value;
    private int matchType;
}
