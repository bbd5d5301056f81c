/*
 * Handles the title bar actions of the identity verify screen. Back closes the screen and the left
 * button does nothing. The right button checks the network, turns the chosen mode into a verify
 * type, and dispatches the screen's intent with it through the page frame.
 */
package com.huawei.xs.component.group.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class IdentityVerifyButtonListener implements TitleBarListener
{
    final ACT_UCIdentityVerify activity;

    IdentityVerifyButtonListener(ACT_UCIdentityVerify identityVerify)
    {
        activity = identityVerify;
    }

    @Override
    public final void onBackClick()
    {
        activity.finish();
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        // The button stays disabled until the dispatch finishes. After a failed network check it
        // is re-enabled at once so the user can try again.
        activity.titleBar.setEnabled(false);
        if(!ToastHelper.checkNetwork(activity.activity))
        {
            LogHelper.logDebug(ACT_UCIdentityVerify.TAG, "network error!");
            activity.titleBar.setEnabled(true);
        } else
        {
            // Runs before verifyType is read, so the groupVerifyMode extra carries whatever this
            // call leaves in the activity.
            ACT_UCIdentityVerify.selectVerifyType(activity, activity.mode);
            // The screen's own intent is reused, so the extra is added to that same object.
            Intent intent = activity.getIntent();
            intent.putExtra("groupVerifyMode", activity.verifyType);
            activity.pageFrame.dispatch(ACT_UCIdentityVerify.class, activity, intent);
            activity.titleBar.setEnabled(true);
        }
    }
}
