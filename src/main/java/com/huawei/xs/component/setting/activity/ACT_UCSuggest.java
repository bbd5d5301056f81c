/*
 * Shows a failure code passed in by intent, together with a reason text and a suggested fix looked
 * up from that code. initViews reads the "code" extra as an int and the "opertype" extra as a
 * string. initData then maps the code to two string resources and fills the views. Codes the
 * switch does not list leave both texts as a single space.
 */
package com.huawei.xs.component.setting.activity;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;
import com.huawei.xs.component.setting.StringRes;

/**
 * 详细解决方案页面
 */
public class ACT_UCSuggest extends ACT_Base
{
    // 传递过来的intent
    private Intent intent;
    
    private int failCode;
    
    private String operType;
    
    /*Titlebar*/
    private XSPTitlebarView titleBar;
    
    /*提示错误码*/
    private TextView failCodeView;
    
    /*提示原因*/
    private TextView reasonView;
    
    /*提示解决方案*/
    private TextView suggestView;

	@Override
	protected final void initViews()
	{
        intent = getIntent();
		setContentView(SettingLayouts.setting_activity_013_suggest);
		
		titleBar = (XSPTitlebarView)findViewById(SettingResourceIds.suggest_titleLayout);
		titleBar.setTitle(getString(StringRes.str_setting_statistics_detail_009));
		failCodeView = (TextView)findViewById(SettingResourceIds.fail_code);
        reasonView = (TextView)findViewById(SettingResourceIds.reason);
        suggestView = (TextView)findViewById(SettingResourceIds.oper_suggest);
        // The "code" extra must be a decimal integer string; a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException here.
        failCode = Integer.parseInt(intent.getStringExtra("code"));
        // operType is only read for code 1. For that code it must not be null, because equals is
        // called on it.
        operType = intent.getStringExtra("opertype");
	}
	
	@Override
	protected final void initListeners()
	{
		titleBar.setOnTitleBarClickEvent(new SuggestDialogCallback(this));
	}
	
	@Override
	protected final void initData()
	{
        String reason = " ";
        String suggest = " ";

        // The code is shown followed by a space, so 404 becomes "404 ".
        failCodeView.setText(failCode + " ");

        switch (failCode)
        {
            // Code 10002 sets only a reason; its suggestion stays the default single space.
            case 10002:
                reason = this.getString(StringRes.str_setting_statistics_reason_011);
                break;
            case 1:
                if (operType.equals("login"))
                {
                    reason = this.getString(StringRes.str_setting_statistics_reason_001);
                    suggest = this.getString(StringRes.str_setting_statistics_suggest_001);
                }
                else
                {
                    reason = this.getString(StringRes.str_setting_statistics_reason_001);
                    suggest = this.getString(StringRes.str_setting_statistics_suggest_001);
                }
                break;
            case 2:
                reason = this.getString(StringRes.str_setting_statistics_reason_002);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_002);
                break;
            case 3:
                reason = this.getString(StringRes.str_setting_statistics_reason_003);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_003);
                break;
            case 4:
                reason = this.getString(StringRes.str_setting_statistics_reason_004);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_004);
                break;
            // Codes 404 and 408 (below) show the same reason and suggestion pair.
            case 404:
                reason = this.getString(StringRes.str_setting_statistics_reason_013);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_013);
                break;
            case 11040:
                reason = this.getString(StringRes.str_setting_statistics_reason_012);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_012);
                break;
            case 408:
                reason = this.getString(StringRes.str_setting_statistics_reason_013);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_013);
                break;
            // Code 202 uses the feedback screen's network-unavailable text as its reason and
            // shares suggestion 003 with code 3.
            case 202:
                reason = this.getString(StringRes.str_setting_problems_feedback_upload_net_unavailable_006_009);
                suggest = this.getString(StringRes.str_setting_statistics_suggest_003);
                break;
            // Code 0 puts the same string into both the reason and the suggestion field.
            case 0:
                reason = this.getString(StringRes.str_setting_statistics_reason_000);
                suggest = this.getString(StringRes.str_setting_statistics_reason_000);
                break;
            default:
                break;
        }
        reasonView.setText(reason);
        suggestView.setText(suggest);
	}

}
