package com.huawei.xs.component.base.widget;

import android.view.View;

/**
 * Clicks on XSPTitlebarView: the left label, the right button or label, and the back button.
 */
public interface TitleBarListener {

    void onLeftClick(View view);

    void onRightClick(View view);

    void onBackClick();
}
