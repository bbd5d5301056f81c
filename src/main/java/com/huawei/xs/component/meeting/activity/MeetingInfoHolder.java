/*
 * Plain mutable holder with five public fields for one meeting item; it has no behaviour of its
 * own.
 */
package com.huawei.xs.component.meeting.activity;

/**
 * 会议信息Item类保持类
 */

public final class MeetingInfoHolder
{
    public int type;

    public String number;

    public String title;

    public String owner;

    public String time;
}
