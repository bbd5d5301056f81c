package com.huawei.xs.component.base.widget;

import android.view.View;

/**
 * Clicks on XSPTitlebarView, under the names some pages use: left label, right button or label,
 * back button.
 */
public interface OnTitleBarClickListener {

    void onLeftButtonClick(View view);

    void onRightButtonClick(View view);

    void onBack();
}
