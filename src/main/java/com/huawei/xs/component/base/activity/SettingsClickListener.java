/*
 * Opens the settings screen through its implicit action, using the menu's activity as the context,
 * and then stops the ServiceManager singleton.
 */
package com.huawei.xs.component.base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SettingsClickListener implements View.OnClickListener {

    final FRA_UCMainLeftMenu menu;

    SettingsClickListener(FRA_UCMainLeftMenu menu) {
        this.menu = menu;
    };

    @Override
    public final void onClick(View view) {

        Context context = menu.getActivity();
        Intent intent = new Intent();
        intent.setAction("com.huawei.unico.modules.setting.ACT_UCSettings");
        context.startActivity(intent);

        // startActivity only queues the launch, so this stop runs before the settings screen is
        // created.
        com.huawei.xs.component.base.service.ServiceManager.getInstance().stop();
    };
};
