package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.setting.SettingResourceIds;

/**
 * Opens the settings page that belongs to the clicked item.
 */
final class SettingsItemClickListener implements View.OnClickListener
{

    /**
     * Keeps the settings activity, which is both the launch context and the starter of every page
     * opened below.
     */
    SettingsItemClickListener(ACT_UCSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        // Dispatches on the clicked view's id. Each matched branch returns at once, so one click
        // opens at most one page.
        int i = view.getId();
        if (i == SettingResourceIds.my_info_set)
        {
            Intent intent = new Intent();
            // The peer number extra is present but null. No other page here gets any extra.
            intent.putExtra("INTENT_PARA_PEER_NUM", (String) null);
            intent.setClass(settings, ACT_UCMyInfo.class);
            settings.startActivity(intent);
            return;
        }
        if (i == SettingResourceIds.pwd_set)
        {
            Intent intent1 = new Intent();
            intent1.setClass(settings, ACT_UCModifyPassword.class);
            settings.startActivity(intent1);
            return;
        }
        if (i == SettingResourceIds.base_set)
        {
            Intent intent2 = new Intent();
            intent2.setClass(settings, ACT_UCBaseSettings.class);
            settings.startActivity(intent2);
            return;
        }
        if (i == SettingResourceIds.call_set)
        {
            Intent intent3 = new Intent();
            intent3.setClass(settings, ACT_UCCallSettings.class);
            settings.startActivity(intent3);
            return;
        }
        if (i == SettingResourceIds.portal_set)
        {
            Intent intent4 = new Intent();
            intent4.setClass(settings, ACT_UCPortalSettings.class);
            settings.startActivity(intent4);
            return;
        }
        if (i == SettingResourceIds.meeting_set)
        {
            Intent intent5 = new Intent();
            intent5.setClass(settings, ACT_UCMettingSettings.class);
            settings.startActivity(intent5);
            return;
        }
        if (i == SettingResourceIds.about_set)
        {
            Intent intent6 = new Intent();
            intent6.setClass(settings, ACT_UCAbout.class);
            settings.startActivity(intent6);
            return;
        }
        if (i == SettingResourceIds.welcome_set)
        {
            Intent intent7 = new Intent();
            intent7.setClass(settings, ACT_UCWelcomePages.class);
            settings.startActivity(intent7);
            return;
        }
        if (i == SettingResourceIds.update_set)
        {
            // The update item opens no page here and goes through ACT_UCSettings.startUpdateCheck
            // instead.
            ACT_UCSettings.startUpdateCheck(settings);
            return;
        }
        if (i == SettingResourceIds.feedback_set)
        {
            Intent intent9 = new Intent();
            intent9.setClass(settings, ACT_UCFeedback.class);
            settings.startActivity(intent9);
            return;
        }
        if (i == SettingResourceIds.notify_set)
        {
            Intent intent8 = new Intent();
            intent8.setClass(settings, ACT_UCNotify.class);
            settings.startActivity(intent8);
            return;
        }
        else
        {
            // Ids that match no item are ignored.
            return;
        }
    }

    final ACT_UCSettings settings;
}
