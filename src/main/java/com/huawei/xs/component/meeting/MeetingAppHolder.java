/*
 * Holds the single MeetingModule, which the JVM builds when getInstance first loads this class.
 */
package com.huawei.xs.component.meeting;

final class MeetingAppHolder {
	final static MeetingModule instance = new MeetingModule();
}
