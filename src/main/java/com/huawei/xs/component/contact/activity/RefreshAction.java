/*
 * Action that asks the fragment to open its signature editor.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.widget.ActionListener;

final class RefreshAction implements ActionListener {
    final FRA_UCMyInfo fragment;

    RefreshAction(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.openSignatureEditor();
    }
}
