/*
 * Declares a screen whose three setup hooks are all empty, so it sets no content view and shows no
 * data.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.activity.ACT_Base;

public class ACT_UCCheckUpdate extends ACT_Base {

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void initData() {
    }
}
