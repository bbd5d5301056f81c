/*
 * Action that reads the text of the fragment's email item and passes it to PermissionHelper as a
 * one-element array.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;

import com.huawei.xs.component.base.util.PermissionHelper;
import com.huawei.xs.component.base.widget.ActionListener;

final class RemarkAction implements ActionListener {
    final FRA_UCMyInfo fragment;

    RemarkAction(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        String text = this.fragment.emailItem.getValueView().getText().toString();
        // Empty text makes no request.
        if (!TextUtils.isEmpty(text)) {
            String[] values = new String[]{text};
            // The helper is initialised before every request.
            PermissionHelper.init();
            PermissionHelper.requestPermissions(this.fragment.getActivity(), values);
        }
    }
}
