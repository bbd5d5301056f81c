package com.huawei.xs.component.base.widget;

/**
 * Time picked in XSPTimePickerDialog: hour and minute.
 */
public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute);
}
