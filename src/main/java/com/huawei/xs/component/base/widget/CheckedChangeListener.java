package com.huawei.xs.component.base.widget;

import android.view.View;

/**
 * State of an XSWSwitchWindow after the user switched it.
 */
public interface CheckedChangeListener {

    void onCheckedChanged(View view, boolean isChecked);
}
