package com.huawei.xs.component.base.activity;

import android.view.View;

import com.huawei.xs.component.base.itf.profile.ProfileLauncher;

/**
 * Opens the profile for the account cached on the menu, which setListeners and
 * showMyNameAndAccount keep current.
 */
final class LeftMenuAvatarClickListener implements View.OnClickListener
{
    final FRA_UCMainLeftMenu menu;

    LeftMenuAvatarClickListener(FRA_UCMainLeftMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v)
    {
        ProfileLauncher.openProfile(menu.getActivity(), menu.account);
    }
}
