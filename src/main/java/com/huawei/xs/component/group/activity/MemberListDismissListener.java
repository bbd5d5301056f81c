/*
 * Closes the member list screen's alert dialog on click.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class MemberListDismissListener implements OnClickListener {
    final ACT_UCGroupMemberList memberList;

    MemberListDismissListener(ACT_UCGroupMemberList memberList) {
        this.memberList = memberList;
    }

    @Override
    public final void onClick(View v) {
        // The null and isShowing checks make a click with no open dialog do nothing.
        if (this.memberList.alertDialog != null && this.memberList.alertDialog.isShowing()) {
            this.memberList.alertDialog.dismissDialog();
        }
    }
}
