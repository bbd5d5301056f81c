/*
 * Wraps a platform TimePickerDialog in 24-hour mode that starts at 00:00. Call setTime before show
 * to start at another time; the time the user sets goes to the listener.
 */
package com.huawei.xs.component.base.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * 24-hour time picker: setTime sets the time shown, the listener gets the time the user set.
 */
public class XSPTimePickerDialog {

    private final TimePickerDialog dialog;

    public XSPTimePickerDialog(Context context, final OnTimePickedListener listener) {
        dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // With a null listener the dialog still closes, but no callback is made.
                if (listener != null) {
                    listener.onTimePicked(hour, minute);
                }
            }
        }, 0, 0, true);
    }

    public void setTime(int hour, int minute) {
        dialog.updateTime(hour, minute);
    }

    public void show() {
        dialog.show();
    }
}
