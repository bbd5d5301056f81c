package com.huawei.xs.component.group.activity;

import android.view.View;

final class VerifyModeClickListener implements android.view.View.OnClickListener {
    final ACT_UCIdentityVerify activity;

    VerifyModeClickListener(ACT_UCIdentityVerify identityVerify) {
        activity = identityVerify;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shows only the allow-anyone icon; 4 is View.INVISIBLE, which keeps layout space.
        activity.mode = 0;
        activity.allowAnyoneIcon.setVisibility(0);
        activity.needPermissionIcon.setVisibility(4);
        activity.notAllowIcon.setVisibility(4);
    }
}
