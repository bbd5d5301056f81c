package com.huawei.xs.widget.base.util;

/**
 * KeyboardUtil under the name the meeting search page uses.
 */
public final class MeetingEventBaseInfo extends KeyboardUtil {

    private MeetingEventBaseInfo() {
    }
}
