/*
 * Shows the native contacts page: initViews inflates the layout and finds the title bar,
 * initListeners gives the bar a NativeContactsTitleBarListener for this activity, and initData
 * sets its title, so the bar must be found before the other two run.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

public class ACT_UCNativeContacts extends ACT_Base {
    private XSPTitlebarView titleBar;
    
    @Override
    protected final void initViews() {
        setContentView(LayoutResources.contact_activity_004_native_contact_new);
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.v_titlebar);
    }
    
    @Override
    protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new NativeContactsTitleBarListener(this));
    }
    
    @Override
    protected final void initData() {
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_native_contacts_001_004));
    }
}
