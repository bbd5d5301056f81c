/*
 * Title-bar listener for a participant detail fragment. Only the back action does anything: it
 * finishes the fragment's host activity, and left and right clicks are ignored.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 联系人详情标题栏点击事件监听
 */
final class ContactDetailActionListener implements TitleBarListener {
    final FRA_UCMeetingParticipantDetail detail;

    ContactDetailActionListener(FRA_UCMeetingParticipantDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onLeftClick(View v) {

    }

    @Override
    public final void onRightClick(View v) {

    }

    @Override
    public final void onBackClick() {
        // getActivity() is null while the fragment is detached, so back must arrive while it is
        // attached.
        detail.getActivity().finish();
    }
}
