/*
 * Shows the terms-of-service screen, whose content comes wholly from its layout; the only
 * behaviour is the title bar's close listener, and there is no data to load.
 */
package com.huawei.xs.component.setting.activity;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;

public class ACT_UCServicesTerms extends ACT_Base   {

     private XSPTitlebarView titleBar;
	    
	   @Override
	   protected final void initViews() {
		   setContentView(SettingLayouts.services_terms_agreement);
		   titleBar = (XSPTitlebarView) findViewById(SettingResourceIds.terms_title_layout);
	   }

	   @Override
	   protected final void initListeners() {
		   titleBar.setOnTitleBarClickEvent(new ServicesTermsCloseListener(this));
	   }

	   @Override
	   protected final void initData() {
	   }

}
