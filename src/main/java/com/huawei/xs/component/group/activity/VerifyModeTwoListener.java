/*
 * Selects join mode 2 on ACT_UCIdentityVerify and shows only notAllowIcon, hiding the other two so
 * the icons match the stored mode.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

/**
 * 不允许任何人加入
 *
 */
final class VerifyModeTwoListener implements View.OnClickListener
{
    /**
     *外部activity对象
     */
    final ACT_UCIdentityVerify activity;

    VerifyModeTwoListener(ACT_UCIdentityVerify act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.mode = 2;
        activity.allowAnyoneIcon.setVisibility(View.INVISIBLE);
        activity.needPermissionIcon.setVisibility(View.INVISIBLE);
        activity.notAllowIcon.setVisibility(View.VISIBLE);
    }
}
