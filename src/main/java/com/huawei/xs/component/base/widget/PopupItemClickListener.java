package com.huawei.xs.component.base.widget;

/**
 * Row chosen in MeetingTypePopupWindow, by its position.
 */
public interface PopupItemClickListener {

    void onItemClick(int position);
}
