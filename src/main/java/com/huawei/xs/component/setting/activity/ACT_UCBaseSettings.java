/*
 * Builds the basic settings screen, which has an auto-start switch and a choice between simplified
 * Chinese and English. initData reads the auto-start flag from the "setting_config" preferences
 * (default true) and the language code from the PrefsHelper store. It then builds an
 * ItemSelectDialog in which only the option that is not currently active gets a listener.
 * setAutoStarted writes the switch state back to the key that initData reads. setAppLanguage
 * stores a chosen index, applies its locale to the resources and relaunches the main screen.
 * onDestroy dismisses the dialog if it is still showing.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.ItemSelectDialog;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPSwitchItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWSwitchWindow;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

import java.util.Locale;

public class ACT_UCBaseSettings extends ACT_Base {

    private XSPSwitchItemView autoStartSwitch;

    private XSPInfoItemView languageItem;

    private XSPTitlebarView titleBar;

    /**
     * Parallel to locales: index 0 pairs "zh" with Locale.SIMPLIFIED_CHINESE and index 1 pairs
     * "en" with Locale.ENGLISH. Both arrays are filled in initData.
     */
    String[] languageCodes;

    Locale[] locales;

    ItemSelectDialog languageDialog;

    /**
     * The language_select container, hidden in setAppLanguage once a language has been applied.
     */
    View languageSelectView;

    /**
     * Created together with the activity. Each one is placed in the dialog slot of the option that
     * is not current, so each dialog holds exactly one of them.
     */
    private View.OnClickListener chineseListener = new FirstOptionClickListener(
            this);
    private View.OnClickListener englishListener = new SecondOptionClickListener(
            this);

    /** Saves the chosen language, applies it and restarts the main screen. **/
    void setAppLanguage(int index) {
        // index must be 0 or 1 to match the arrays filled in initData, which must already have
        // run. Example: index 1 makes Locale.ENGLISH the default and stores "en".
        Locale.setDefault(locales[index]);
        String languageCode = languageCodes[index];
        // Same store name and key that initData reads, so the next initData shows the language
        // saved here.
        PrefsHelper.init(this, "DEFAULT_APP_LANGUAGE_PREF");
        PrefsHelper.putString("DEFAULT_APP_LANGUAGE", languageCode);
        LogHelper.logDebug("ACT_BaseSettings", "setAppLanguage = "
                + languageCodes[index]);
        Configuration configuration = this.getResources().getConfiguration();
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        configuration.locale = locales[index];
        // Pushes the new locale into this activity's Resources, so strings loaded afterwards come
        // out in the chosen language.
        this.getResources().updateConfiguration(configuration, displayMetrics);
        languageSelectView.setVisibility(View.GONE);
        // Relaunches the main screen with FLAG_ACTIVITY_CLEAR_TOP and the "CLEAR_UC_TASK"
        // operation tag. CLEAR_TOP finishes the activities that sit above an existing instance of
        // the target in the task.
        Intent intent = new Intent();
        intent.putExtra("com.huawei.xs.component.setting.biz.EXTRAS_OPERATION_TAG",
                "CLEAR_UC_TASK");
        intent.setAction("com.huawei.unico.modules.main.ACTION_MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    /**
     * commit() writes synchronously, to the same "setting_config" file and "key_auto_started" key
     * that initData reads.
     */
    void setAutoStarted(boolean autoStarted) {
        this.getSharedPreferences("setting_config", MODE_PRIVATE).edit()
                .putBoolean("key_auto_started", autoStarted).commit();
        LogHelper.logDebug("ACT_UCBaseSettings",
                "setAutoStarted-isAutoStarted = " + autoStarted);
    }

    @Override
    protected final void initViews() {
        this.setContentView(SettingLayouts.setting_activity_004_base_settings);
        titleBar = (XSPTitlebarView) this
                .findViewById(SettingResourceIds.base_set_titleLayout);
        autoStartSwitch = (XSPSwitchItemView) this
                .findViewById(SettingResourceIds.auto_start_set);
        languageItem = (XSPInfoItemView) this
                .findViewById(SettingResourceIds.language_setting);
        languageSelectView = (LinearLayout) this
                .findViewById(SettingResourceIds.language_select);

    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new BaseSettingsDialogCallback(this));
        languageItem.setOnClickListener(new ShowPopupListener(this));

        autoStartSwitch.getSwitchWindow().setXSPSwitchStateChangedListenr(
                new BaseSettingsCheckedListener(this));
    }

    @Override
    protected final void initData() {

        titleBar.setTitle(this.getString(StringRes.str_setting_sub_entrance_base_settings_002_003));

        XSWSwitchWindow switchWindow = autoStartSwitch.getSwitchWindow();

        /** 从SharedPreferences获取autoStarted的值 **/
        SharedPreferences sp = this.getSharedPreferences("setting_config",
                MODE_PRIVATE);
        // Defaults to true, so a user who has never toggled the switch sees it on.
        boolean autoStarted = sp.getBoolean("key_auto_started", true);
        LogHelper.logDebug("ACT_UCBaseSettings",
                "getAutoStarted-isAutoStarted = " + autoStarted);
        switchWindow.setSwitchState(autoStarted);

        languageCodes = new String[] { "zh", "en" };
        locales = new Locale[] { Locale.SIMPLIFIED_CHINESE, Locale.ENGLISH };
        PrefsHelper.init(this, "DEFAULT_APP_LANGUAGE_PREF");
        // When nothing is stored, the fallback is the language of the current resource locale. A
        // device set to French, for example, yields "fr", which matches neither branch below, so
        // the item text is left unset and no dialog is built.
        String curLanguageCode = PrefsHelper.getString("DEFAULT_APP_LANGUAGE",
                this.getResources().getConfiguration().locale.getLanguage());
        languageItem.setBigContentTxtView();
        // Example: with "zh" the item shows the Chinese label and the dialog gets {null,
        // englishListener}, so tapping the already active Chinese option triggers nothing.
        if ("zh".equals(curLanguageCode)) {
            languageItem
                    .setContentTxt(this
                            .getString(StringRes.str_setting_base_settings_simplified_chinese_004_003));
            languageDialog = new ItemSelectDialog(
                    this,
                    0,
                    new int[] {
                            StringRes.str_setting_base_settings_simplified_chinese_004_003,
                            StringRes.str_setting_base_settings_english_004_004 },
                    new View.OnClickListener[] { null, englishListener }, null);
        } else if ("en".equals(curLanguageCode)) {
            languageItem
                    .setContentTxt(this
                            .getString(StringRes.str_setting_base_settings_english_004_004));
            languageDialog = new ItemSelectDialog(
                    this,
                    0,
                    new int[] {
                            StringRes.str_setting_base_settings_simplified_chinese_004_003,
                            StringRes.str_setting_base_settings_english_004_004 },
                    new View.OnClickListener[] { chineseListener, null }, null);
        }
        // Covers a language code that matched neither branch, in which case no dialog was built.
        if (languageDialog != null) {
            languageDialog.setAnimationDuration(200L);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity is destroyed, so its window
        // does not outlive the activity.
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }

        super.onDestroy();
    }
}
