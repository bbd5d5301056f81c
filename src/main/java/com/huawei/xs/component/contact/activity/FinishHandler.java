/*
 * Handler that reacts to any message, whatever its content, by dismissing the fragment's wait
 * dialog and finishing the hosting activity.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Handler;
import android.os.Message;

final class FinishHandler extends Handler {
    final FRA_UCMyInfo fragment;

    FinishHandler(FRA_UCMyInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        this.fragment.waitDialog.dismiss();
        // Requires the fragment to still be attached, because getActivity() returns null
        // otherwise.
        this.fragment.getActivity().finish();
    }
}
