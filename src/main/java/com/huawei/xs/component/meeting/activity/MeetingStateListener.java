/*
 * Two callbacks without arguments, one for hide and one for show.
 */
package com.huawei.xs.component.meeting.activity;

public interface MeetingStateListener
{
    void onHide();

    void onShow();
}
