/*
 * Handles the main group page's title bar. The right button opens the action popup, back runs the
 * service manager, and the left button does nothing.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class MainGroupActionCallback implements TitleBarListener {

    private final FRA_UCMainGroup group;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     */
    MainGroupActionCallback(final FRA_UCMainGroup parent) {
        super();
        group = parent;
    }

    @Override
    public void onLeftClick(final View v) {
    }

    @Override
    public void onRightClick(final View v) {
        FRA_UCMainGroup.showActionPopup(group);
    }

    @Override
    public void onBackClick() {
        // Back is passed to the shared service manager rather than finishing the fragment here.
        ServiceManager.getInstance().execute();
    }
}
