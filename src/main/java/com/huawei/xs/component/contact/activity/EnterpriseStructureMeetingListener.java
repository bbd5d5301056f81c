/*
 * Title-bar listener for ACT_EnterpriseStructureInMeeting. Left and right clicks are ignored, and
 * only the back action finishes the activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class EnterpriseStructureMeetingListener implements TitleBarListener {
    final ACT_EnterpriseStructureInMeeting meeting;

    EnterpriseStructureMeetingListener(ACT_EnterpriseStructureInMeeting meeting) {
        this.meeting = meeting;
    }

    @Override
    public final void onLeftClick(View view) {}

    @Override
    public final void onRightClick(View view) {}

    @Override
    public final void onBackClick() {
        this.meeting.finish();
    }
}
