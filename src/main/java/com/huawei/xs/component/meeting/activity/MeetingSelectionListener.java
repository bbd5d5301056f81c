/*
 * Callbacks for cancelling, confirming, or choosing an item by position.
 */
package com.huawei.xs.component.meeting.activity;

public interface MeetingSelectionListener
{
    void onCancel();

    void onConfirm();

    void onSelect(int position);
}
