/*
 * Content kinds a meeting video slot can show; NULL marks a slot with none.
 */
package com.huawei.xs.component.meeting.widget;

public enum ShowType {
	VIDEO, DOC, DESK_TOP, ASSITANT_TYPE, NULL
}
