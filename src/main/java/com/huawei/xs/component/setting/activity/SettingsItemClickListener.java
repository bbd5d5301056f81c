/*
 * Routes clicks from the settings page's entries by view id: each known id starts its own settings
 * activity with ACT_UCSettings as context, except the update entry, which starts a version check.
 * Ids are compared one after another and the first match returns, so an id that matches none falls
 * through and the click does nothing. The listener holds no state beyond the activity, so one
 * instance can serve all entries.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.setting.SettingResourceIds;

/**
 * Opens the settings page that belongs to the clicked item.
 */
final class SettingsItemClickListener implements View.OnClickListener
{

    SettingsItemClickListener(ACT_UCSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        // The id is read once and compared in turn against the SettingResourceIds constants below.
        int viewId = view.getId();
        if (viewId == SettingResourceIds.my_info_set)
        {
            Intent intent = new Intent();
            // The peer-number extra is sent as an explicit null; the cast selects the String
            // overload of putExtra.
            intent.putExtra("INTENT_PARA_PEER_NUM", (String) null);
            // setClass with the settings activity as context makes an explicit intent, so no
            // intent filter takes part.
            intent.setClass(settings, ACT_UCMyInfo.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.pwd_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCModifyPassword.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.base_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCBaseSettings.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.call_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCCallSettings.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.portal_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCPortalSettings.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.meeting_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCMettingSettings.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.about_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCAbout.class);
            settings.startActivity(intent);
            return;
        }
        // Started with startActivity, not for a result, so the RESULT_OK that WelcomeDoneListener
        // sets is not delivered to this screen.
        if (viewId == SettingResourceIds.welcome_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCWelcomePages.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.update_set)
        {
            // The update item opens no page here and goes through ACT_UCSettings.startUpdateCheck
            // instead.
            ACT_UCSettings.startUpdateCheck(settings);
            return;
        }
        if (viewId == SettingResourceIds.feedback_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCFeedback.class);
            settings.startActivity(intent);
            return;
        }
        if (viewId == SettingResourceIds.notify_set)
        {
            Intent intent = new Intent();
            intent.setClass(settings, ACT_UCNotify.class);
            settings.startActivity(intent);
            return;
        }
        else
        {
            // Reached for any id outside the eleven handled above; nothing is launched.
            return;
        }
    }

    final ACT_UCSettings settings;
}
