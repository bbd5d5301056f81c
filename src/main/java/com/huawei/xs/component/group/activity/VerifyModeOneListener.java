/*
 * Selects join mode 1 on ACT_UCIdentityVerify and shows only needPermissionIcon, hiding the other
 * two icons so exactly one choice appears selected.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

/**
 * 选择需要验证的加入方式
 *
 */
final class VerifyModeOneListener implements View.OnClickListener
{
    /**
     *外部activity对象
     */
    final ACT_UCIdentityVerify activity;

    VerifyModeOneListener(ACT_UCIdentityVerify act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.mode = 1;
        activity.allowAnyoneIcon.setVisibility(View.INVISIBLE);
        activity.needPermissionIcon.setVisibility(View.VISIBLE);
        activity.notAllowIcon.setVisibility(View.INVISIBLE);
    }
}
