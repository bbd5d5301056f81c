/*
 * Abstract meeting menu base that inherits every behavior from FRA_UCMenuBase unchanged.
 */
package com.huawei.xs.component.meeting.activity;

import com.huawei.xs.component.base.activity.FRA_UCMenuBase;

public abstract class FRA_UCMeetingMenuBase extends FRA_UCMenuBase {
}
