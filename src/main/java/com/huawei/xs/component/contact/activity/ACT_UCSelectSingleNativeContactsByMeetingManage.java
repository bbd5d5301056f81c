/*
 * Shows local contacts in a single-select list with a back button. It is a variant of the meeting
 * multi-select screen that returns nothing to its caller. initData keeps the selection passed in
 * the intent and starts loading local contacts through localContactsListener. Closing, whether by
 * back or by returnSelectedContacts, just finishes, so no result or extra is set.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.ImageButton;

import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.component.contact.eab.ContactsCallback;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

import java.util.ArrayList;

/**
 * None of the overrides call the parent's versions, so this class never sets the parent's title
 * bar, fragments or change listener. Its own fields are used instead.
 */
public class ACT_UCSelectSingleNativeContactsByMeetingManage extends ACT_UCSelectMultiNativeContactsInMeeting {
    /**
     * Held as Object even though it is read as a list from the intent; it is null if the caller
     * passed none.
     */
    Object passedSelection;
    ImageButton backButton;
    ArrayList pendingContacts;
    XSPAlertDialog manageDialog;
    
    FRA_Contacts singleSelectFragment;
    ContactsCallback localContactsListener = new NativeContactsLoadListener(this);
    View.OnClickListener manageActionListener = new SingleNativeManageActionListener(this);
    
    @Override
    protected final void initViews() {
        setContentView(LayoutResources.contact_activity_017_native_contact_single_select);
        singleSelectFragment = (FRA_Contacts) getSupportFragmentManager()
                .findFragmentById(ResourceIds.f_single_select_contact_with_call_btn);
        backButton = (ImageButton) findViewById(ResourceIds.btn_back_to_uccontact);
    }
    
    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(new SingleNativeManageCloseListener(this));
    }

    @Override
    protected final void returnSelectedContacts() {
        finish();
    }
    
    @Override
    protected final void initData() {
        passedSelection = (ArrayList) getIntent().getSerializableExtra(
                ".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
        ContactQuery.fetchLocalContacts(localContactsListener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    
    @Override
    protected void onDestroy() { 
        // Deferring to the parent is enough here: its null check on contactService skips the
        // listener removal.
        super.onDestroy();
    }
}
