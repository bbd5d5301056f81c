/*
 * Shows the about screen: this app's version name, a release-date line made of a localized label
 * followed by the build time, and a title bar and agreement text wired to listeners. initViews
 * looks up the views that initListeners and initData then use, so it has to run before both.
 * getVersionName asks the package manager for this app's own package and returns null when that
 * lookup fails.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;
import com.huawei.xs.widget.base.util.AppBuildTimeUtil;

public class ACT_UCAbout extends ACT_Base {
    private TextView versionText;

    private TextView releaseDateText;

    private TextView agreementText;

    private XSPTitlebarView titleBar;

    Context context;

    /**
     * Tag for the debug logs below; getClass() is resolved at runtime, so a subclass would log
     * under its own name.
     */
    private final String className = this.getClass().getName();

    @Override
    protected final void initViews() {
        this.setContentView(SettingLayouts.setting_activity_007_about);

        // Keeps the activity as a Context for the AppBuildTimeUtil call in initData.
        context = this;
        titleBar = (XSPTitlebarView) this
                .findViewById(SettingResourceIds.about_titleLayout);
        versionText = (TextView) this
                .findViewById(SettingResourceIds.unico_version);
        agreementText = (TextView) this
                .findViewById(SettingResourceIds.service_agreement);
        releaseDateText = (TextView) this
                .findViewById(SettingResourceIds.unico_release_date);

    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new AboutCloseListener(this));
        agreementText.setOnClickListener(new AboutShareClickListener(this));
        titleBar.setOnLongClickListener(new AboutLongClickListener(this));

    }

    @Override
    protected final void initData() {

        titleBar.setTitle(this.getString(StringRes.str_setting_sub_entrance_about_002_006));

        versionText.setText(this.getVersionName());

        // The build time is appended straight after the localized label; no separator is added
        // here.
        String releaseText = this.getString(
                StringRes.str_more_base_settings_003_about_release_date)
                + AppBuildTimeUtil.getBuildTime(context);
        releaseDateText.setText(releaseText);

    }

    /**
     * Calls getPackageInfo for this app's own package name with flags 0 and returns its
     * versionName, or null if NameNotFoundException was thrown.
     */
    private String getVersionName() {

        PackageInfo packageInfo = null;
        String version = null;
        try {
            LogHelper.logDebug(className, "package name = "
                    + this.getPackageName());
            packageInfo = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.logDebug(className, e.getMessage());
        }
        // packageInfo is still null only when the catch ran, so this branch logs that case instead
        // of reading versionName.
        if (packageInfo == null) {
            LogHelper.logDebug(className, "The packageInfo is NULL!");
        } else {
            version = packageInfo.versionName;
        }
        return version;
    }
}
