package com.huawei.xs.component.base.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker for a meeting: starts on the given date (month 0-11) and tells the listener the date
 * the user set.
 */
public class XSPDatePickerDialog {

    private final DatePickerDialog dialog;

    public XSPDatePickerDialog(Context context, int year, int month, int day, final OnDatePickedListener listener) {
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    listener.onDatePicked(y, m, d);
                }
            }
        }, year, month, day);
    }

    /**
     * Only dates from 1 January of the first year to 31 December of the last can be picked; the
     * last year comes first, as the meeting form gives them.
     */
    public void setYearRange(int lastYear, int firstYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear, Calendar.JANUARY, 1);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.set(lastYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    public void show() {
        dialog.show();
    }
}
