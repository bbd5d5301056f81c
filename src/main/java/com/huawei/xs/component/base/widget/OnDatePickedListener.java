package com.huawei.xs.component.base.widget;

/**
 * Date picked in XSPDatePickerDialog: year, month (0-11) and day of month.
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
