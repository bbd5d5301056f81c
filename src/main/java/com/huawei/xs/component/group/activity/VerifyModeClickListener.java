/*
 * Selects the allow-anyone verify mode on the identity verify screen. The mode set here is what
 * IdentityVerifyButtonListener passes to selectVerifyType when the right title button is pressed.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

final class VerifyModeClickListener implements android.view.View.OnClickListener {
    final ACT_UCIdentityVerify activity;

    VerifyModeClickListener(ACT_UCIdentityVerify identityVerify) {
        activity = identityVerify;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shows only the allow-anyone icon; INVISIBLE keeps layout space.
        activity.mode = 0;
        activity.allowAnyoneIcon.setVisibility(View.VISIBLE);
        activity.needPermissionIcon.setVisibility(View.INVISIBLE);
        activity.notAllowIcon.setVisibility(View.INVISIBLE);
    }
}
