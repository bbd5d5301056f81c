/*
 * Shows the recommended contacts page, made of a contacts fragment from the layout, a recommend
 * button and a title bar. initData registers this page's contact change listener with the shared
 * ContactListenerManager and starts ContactQuery.fetchGroups with the fragment's contactListener;
 * onDestroy removes the page listener, pairing the two over the activity's life.
 * showSearchingDialog and dismissSearchingDialog share one wait dialog that is created on first
 * use.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactChangeListener;
import com.huawei.xs.component.base.itf.contact.ContactListenerManager;
import com.huawei.xs.component.base.widget.WaittingDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;

public class ACT_UCRecommendedContacts extends ACT_Base {
    private XSPTitlebarView titleBar;
    
    private ContactChangeListener contactsListener = new RecommendedContactsCallback(this);
    
    FRA_Contacts contactsFragment;
    
    LinearLayout recommendButton;
    
    WaittingDialog waitDialog;
    
    private View.OnClickListener recommendClickListener = new RecommendedContactsClickListener(this);
    
    /**
     * The dialog and its message are set up once; later calls only show the existing instance
     * again.
     */
    final void showSearchingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaittingDialog(activity);
            waitDialog.setMessage(ComponentResourceIds.str_contact_action_searching_004_015);
        }
        waitDialog.show();
    }
    
    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    final void dismissSearchingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
    
    @Override
    protected final void initViews() {
        setContentView(LayoutResources.contact_activity_005_recommend_friend);
        
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        // The fragment is declared in the layout, so it can only be found after setContentView;
        // initData then reads its contactListener.
        contactsFragment = (FRA_Contacts) getSupportFragmentManager().findFragmentById(
                ResourceIds.f_recommended_contacts);
        recommendButton = (LinearLayout) findViewById(ResourceIds.f_recommended_btn);
        
    }
    
    @Override
    protected final void initListeners() {
        recommendButton.setOnClickListener(recommendClickListener);
        titleBar.setOnTitleBarClickEvent(new RecommendedContactsListener(this));
    }
    
    @Override
    protected final void initData() {
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_recommend_friend_001_008));
        ContactListenerManager.getInstance().addListener(contactsListener);
        ContactQuery.fetchGroups(contactsFragment.contactListener);
    }
    
    @Override
    protected void onDestroy() {
        // Removed before the base teardown so the shared manager no longer holds this page's
        // callback.
        ContactListenerManager.getInstance().removeListener(contactsListener);
        super.onDestroy();
    }
    
}
