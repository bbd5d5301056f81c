/*
 * Shows the call settings screen with two rows, the callback number and the call way. initData
 * reads the stored flag from DEFAULT_APP_CALL_BACK_PREF, takes the matching number from the user's
 * contact and writes it back under SELECTED_NUMBER. It then reads the call way, defaulting to
 * "VoIP". onActivityResult refreshes the number label or the call-way label when a result arrives
 * with request code 102 or 103 and RESULT_OK.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

public class ACT_UCCallSettings extends ACT_Base {

    private XSPTitlebarView titleBar;

    private XSPInfoItemView callbackItem;
    private XSPInfoItemView callWaysItem;
    private TextView callbackText;
    private TextView callWaysText;

    /**
     * These are final fields with constant initializers, so they can serve as the case labels in
     * onActivityResult. Results come back under whatever codes the sub-screens were started with.
     */
    private final int callbackRequestCode = 102;
    private final int callWaysRequestCode = 103;

    private final String prefName = "DEFAULT_APP_CALL_BACK_PREF";
    private final String selectedNumberKey = "SELECTED_NUMBER";
    private final String selectedFlagKey = "SELECTED_NUMBER_FLAG";
    private final String callWayKey = "SELECTED_CALLWAY";
    private final int mobileFlag = 1;
    private final String defaultCallWay = "VoIP";

    private String userNumber;
    private UcContact phoneInfo;

    String selectedNumber;
    int selectedFlag;
    String callWay;

    /**
     * A single listener serves both rows, so it has to tell them apart by the clicked view.
     */
    private View.OnClickListener itemClickListener = new CallSettingsClickListener(
            this);

    @Override
    protected final void initViews() {
        this.setContentView(SettingLayouts.setting_activity_017_call);
        titleBar = (XSPTitlebarView) this
                .findViewById(SettingResourceIds.call_setting_titleLayout);
        callbackItem = (XSPInfoItemView) this
                .findViewById(SettingResourceIds.callback);
        callWaysItem = (XSPInfoItemView) this
                .findViewById(SettingResourceIds.call_ways);
        callbackText = (TextView) this
                .findViewById(SettingResourceIds.callback_text);
        callWaysText = (TextView) this
                .findViewById(SettingResourceIds.call_ways_text);

    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new CallSettingsDialogListener(this));
        callbackItem.setOnClickListener(itemClickListener);
        callWaysItem.setOnClickListener(itemClickListener);
    }

    @Override
    protected final void initData() {
        userNumber = NumberUtils.toUri(UportalApi.getUserAccount());
        phoneInfo = new UcContact(EabApi.getContact(userNumber));
        // Called before the reads and writes below, which use PrefsHelper's static methods without
        // naming a store.
        PrefsHelper.init(this,prefName);
        selectedFlag = PrefsHelper.getInt(selectedFlagKey, mobileFlag);
        // Flag 1 picks the contact's mobile number; any other value picks the fixed number.
        if (selectedFlag == mobileFlag) {
            selectedNumber = phoneInfo.mobilePhone;
        } else {
            selectedNumber = phoneInfo.fixedPhone;
        }
        // The stored number is taken again from the contact each time this screen opens, so it
        // follows changes to the contact.
        PrefsHelper.putString(selectedNumberKey, selectedNumber);
        callWay = PrefsHelper.getString(callWayKey, defaultCallWay);
        callbackText.setText(selectedNumber);
        // Only the exact string "CTD" shows the CTD label. Any other value, including the default
        // "VoIP", shows the VoIP label.
        if (callWay.equals("CTD")) {
            callWaysText.setText(StringRes.str_setting_sub_ctd_002_019);
        } else {
            callWaysText.setText(StringRes.str_setting_sub_voip_002_020);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case callbackRequestCode:
            if (RESULT_OK == resultCode) {
                // Reads the SELECTED_NUMBER extra from the returned Intent. This method updates
                // only the field and the label; it writes nothing to the preferences.
                selectedNumber = data.getExtras().getString(selectedNumberKey);
                callbackText.setText(selectedNumber);
            }
            break;
        case callWaysRequestCode:
            if (RESULT_OK == resultCode) {
                // Reads the call way from the SELECTED_CALLWAY extra and applies the same exact
                // "CTD" test as initData.
                callWay = data.getExtras().getString(callWayKey);
                if (callWay.equals("CTD")) {
                    callWaysText.setText(StringRes.str_setting_sub_ctd_002_019);
                } else {
                    callWaysText.setText(StringRes.str_setting_sub_voip_002_020);
                }
            }
            break;
        default:
            break;
        }
    }
}
