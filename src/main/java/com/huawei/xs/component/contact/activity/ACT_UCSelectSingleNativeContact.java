/*
 * Shows recommended contacts for picking a single contact and passes the pick back to the caller.
 * initViews binds the title bar and the contact list, with the list's search header hidden.
 * initData feeds the recommended contacts straight to the list's own listener and registers a
 * session callback, which onDestroy clears. When request 1100 comes back with RESULT_OK, its data
 * is returned unchanged and this screen closes; any other result leaves it open.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

/**
 * 单选普通联系人界面。
 */
public class ACT_UCSelectSingleNativeContact extends ACT_Base
{
    FRA_Contacts contactsFragment;
    XSPTitlebarView titleBar;
    CallbackManager sessionService;
    CompleteListener sessionListener = new SingleNativeSearchAction(this);

    void hideTitleBar()
    {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.contact_activity_009_native_contact_single_select);
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.view_titlebar);
        contactsFragment = (FRA_Contacts)getSupportFragmentManager().findFragmentById(
            ResourceIds.f_native_contacts);
        contactsFragment.hideSearchHeader(View.GONE);
    }

    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new SingleNativeBarListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        switch (requestCode)
        {
        case 1100:
            if (RESULT_OK == resultCode)
            {
                setResult(RESULT_OK, data);
                finish();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected final void initData()
    {
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_single_native_contact_001_005));
        ContactQuery.fetchRecommended(contactsFragment.contactListener);
        
        sessionService = CallbackManager.getInstance();
        sessionService.setCallback(sessionListener);
    }

    @Override
    protected void onResume()
    {
        // hideTitleBar can hide the title bar; it is shown again on every resume.
        titleBar.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        sessionService.clearCallback();
        super.onDestroy();
    }

    
}
