package com.huawei.xs.component.meeting.activity;

/**
 * Two callbacks: one asks for a refresh, the other for closing.
 */
public interface MeetingRefreshListener
{
    void onClose();

    void onRefresh();

    /** The data view's wait was cancelled by the user. */
    void onDialogCancel();
}
