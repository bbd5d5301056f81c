/*
 * Lets the user choose CTD or VoIP as the call way. initData takes the current way from the
 * SELECTED_CALLWAY intent extra. Only if that extra is absent does it fall back to the stored
 * value, and then to "VoIP". It then sets ctdSelected, shows one check icon and picks the tip
 * text. The title-bar listener and the two item listeners are created with this activity.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPInfoItemView;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

public class ACT_UCCallWays extends ACT_Base {

    private XSPTitlebarView titleBar;

    private XSPInfoItemView ctdItem;
    private XSPInfoItemView voipItem;
    ImageView ctdSelectIcon;
    ImageView voipSelectIcon;
    TextView tipText;

    /**
     * True only when callWay is exactly "CTD". It is package-visible, so the listeners in the same
     * package can read and change it.
     */
    boolean ctdSelected;
    String callWay;

    private final String callWayKey = "SELECTED_CALLWAY";
    private final String prefName = "DEFAULT_APP_CALL_BACK_PREF";

    @Override
    protected final void initViews() {
        this.setContentView(SettingLayouts.setting_activity_020_callways);

        titleBar = (XSPTitlebarView) this
                .findViewById(SettingResourceIds.callways_setting_titleLayout);
        ctdItem = (XSPInfoItemView) this
                .findViewById(SettingResourceIds.ctd);
        voipItem = (XSPInfoItemView) this
                .findViewById(SettingResourceIds.voip);
        ctdSelectIcon = (ImageView) this
                .findViewById(SettingResourceIds.select_ctd);
        voipSelectIcon = (ImageView) this
                .findViewById(SettingResourceIds.select_voip);
        tipText = (TextView) this
                .findViewById(SettingResourceIds.tip);
    }

    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new CallWaysConfirmListener(this));
        ctdItem.setOnClickListener(new CallWaysCtdListener(this));
        voipItem.setOnClickListener(new CallWaysVoipListener(this));
    }

    @Override
    protected final void initData() {
        // The extra wins over the stored value; the preferences are read only when the extra is
        // missing.
        callWay = this.getIntent().getStringExtra(callWayKey);
        if (callWay == null) {
            PrefsHelper.init(this, prefName);
            callWay = PrefsHelper.getString(callWayKey, "VoIP");
        }
        // Exact, case-sensitive match: "ctd", for example, falls into the VoIP branch.
        if (callWay.equals("CTD")) {
            ctdSelected = true;
            ctdSelectIcon.setVisibility(View.VISIBLE);
            voipSelectIcon.setVisibility(View.INVISIBLE);
            tipText.setText(StringRes.str_setting_call_txt_msg_002);
        } else {
            ctdSelected = false;
            ctdSelectIcon.setVisibility(View.INVISIBLE);
            voipSelectIcon.setVisibility(View.VISIBLE);
            tipText.setText(StringRes.str_setting_call_txt_msg_001);
        }
    }


}
