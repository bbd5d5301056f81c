/*
 * Lets the user pick several UC contacts and numbers for a meeting. The selection is kept as
 * shared state between the contact list fragment and the selected-contacts manager. initData
 * registers a contact-change listener and a session callback, reads the starting selection from
 * the intent and fills the list from ContactManager's contacts. It then calls syncSelectedContacts
 * to swap each selected UcContact for the listed instance, and pushes the selection to both
 * fragments. Picks from detail screens (requests 1002 and 1101) go to the head of the manager's
 * list. A whole list returned by request 1001 is held until onResume applies it.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactListCallback;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ACT_UCSelectMultiUCContactsInMeeting extends ACT_Base {
    FRA_Contacts contactsFragment;
    protected XSPTitlebarView titleBar;
    FRA_UCSelectedContactsInMeetingManager selectedContactsManager;
    /**
     * Holds mixed UcContact and ContactNumber entries; it is replaced wholesale when request 1001
     * returns a list.
     */
    ArrayList selectedContacts;
    ArrayList allContacts;
    private ContactChangeDispatcher contactService;
    CallbackManager sessionService;
    ContactListCallback contactListener = new MultiMeetingContactsCallback(this);
    CompleteListener sessionListener = new MultiMeetingSearchAction(this);
    /**
     * Set when request 1001 returns a list. onResume then pushes selectedContacts to both
     * fragments and clears the flag.
     */
    boolean needsRefresh;

    void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.contact_activity_012_meeting_contact_multi_select);
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        FragmentManager fm = getSupportFragmentManager();
        contactsFragment = (FRA_Contacts) fm
                .findFragmentById(ResourceIds.f_multi_select_contact);
        selectedContactsManager = (FRA_UCSelectedContactsInMeetingManager) fm
                .findFragmentById(ResourceIds.f_selected_contacts_manager);
    }

    @Override
    protected void initListeners() {
        initTitleBar();

        selectedContactsManager.selectionCallback = new MeetingUCContactsCallback(this);
    }

    protected void initTitleBar() {
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_mulit_contact_001_012));
        
        titleBar.setOnTitleBarClickEvent(new MeetingUCContactsActionListener(this));
    }

    /**
     * Returns the manager's own list, so callers see and change the live selection.
     */
    protected final List getSelectedContacts() {
        return selectedContactsManager.selectedContacts;
    }

    @Override
    protected final void initData() {
        // Listeners are registered first, then the selection is read. The contact list is filled
        // before syncSelectedContacts runs, since the sync matches against allContacts.
        contactService = ContactChangeDispatcher.getInstance();
        contactService.addListener(contactListener);
        sessionService = CallbackManager.getInstance();
        sessionService.setCallback(sessionListener);
        selectedContacts = (ArrayList) getIntent().getSerializableExtra(
                ".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
        allContacts = ContactManager.getInstance().getAllContacts();
        contactsFragment.refreshContacts(allContacts, null);
        syncSelectedContacts();
        selectedContactsManager.setSelectedContacts(selectedContacts);
        contactsFragment.updateSelection(selectedContacts);
        updateDoneButton(selectedContacts);
    }
    
    void syncSelectedContacts(){
        // Replace selected contacts with the matching entries of the full contact list.
        if (null != selectedContacts && !selectedContacts.isEmpty()) {
            // The size is read once. Each replacement removes and adds at the same index, so the
            // size does not change.
            final int size = selectedContacts.size();
            for (int i = 0; i < size; i++) {
                Object contact = selectedContacts.get(i);
                if (contact instanceof UcContact) {
                    UcContact ucContact = (UcContact) contact;
                    // With no contacts to match, the loop stops and the selection is kept
                    // unchanged.
                    if (null == allContacts || allContacts.isEmpty()) {
                        break;
                    }else{
                        Iterator contactsIterator = allContacts.iterator();
                        while (contactsIterator.hasNext()) {
                            UcContact aContact = (UcContact) contactsIterator.next();
                            // The chosen peer number is copied onto the listed instance before it
                            // takes the entry's place, so the number the user picked is kept.
                            // ContactNumber entries are never replaced.
                            if (aContact.account.equals(ucContact.account)) {
                                aContact.selectedPeerNum = ucContact.selectedPeerNum;
                                selectedContacts.remove(i);
                                selectedContacts.add(i, aContact);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 1001 with result 2000 carries a full selection, using the same extra and code
        // that ACT_UCSelectMultiNativeContactsInMeeting returns. Result 2001 passes its data on to
        // this screen's caller and closes this screen too.
        if(1001 == requestCode){
            if (2000 == resultCode) {
                selectedContacts = (ArrayList) data.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
                syncSelectedContacts();
                updateDoneButton(selectedContacts);
                // The fragments are updated in onResume, not here.
                needsRefresh = true;
            }else if(2001 == resultCode){
                setResult(2001, data);
                finish();
            }
        }else if(1002 == requestCode 
                || 1101 == requestCode){
            if(RESULT_OK == resultCode){
                Serializable selectedContact = data.getSerializableExtra("intent_param_selected_contact");
                ArrayList selectedUcContacts = selectedContactsManager.selectedContacts;
                if (null == selectedUcContacts)
                {
                    selectedUcContacts = new ArrayList();
                }
                if (selectedContact instanceof UcContact)
                {
                    UcContact contact = (UcContact)selectedContact;
                    // The duplicate key is the chosen peer number when one is set, otherwise the
                    // account. A duplicate shows a toast and returns with nothing changed.
                    if (ContactUtil.containsContact(TextUtils
                        .isEmpty(contact.selectedPeerNum) ? contact.account
                        : contact.selectedPeerNum, selectedUcContacts))
                    {
                        ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_009);
                        return;
                    }
                    
                    // Looks up the list's own instance by account, so indexOf and the list
                    // fragment's selection match it. The returned object is used when no such
                    // account is listed.
                    UcContact uc = contactsFragment.findContactByAccount(contact
                        .account);
                    
                    if(null != uc){
                        // Copies the chosen peer number onto the listed instance, and removes any earlier
                        // entry for it so it appears only once, at the head.
                        uc.selectedPeerNum = contact.selectedPeerNum;
                        int selectedIndex = selectedUcContacts.indexOf(uc);
                        if(-1 != selectedIndex){
                            selectedUcContacts.remove(selectedIndex);
                        }
                    }else{
                        uc = contact;
                    }

                    selectedUcContacts.add(0, uc);
                    
                    contactsFragment.selectedContacts = selectedUcContacts;
                    selectedContactsManager.setSelectedContacts(selectedUcContacts);
                    contactsFragment.updateSelection(selectedUcContacts);
                    String name = ContactDataUtil.getContactDisplayName(uc.uri);
                    
                    if (TextUtils.isEmpty(name))
                    {
                        name = uc.name;
                    }

                    ToastHelper.show(activity,
                        getString(ComponentResourceIds.str_contact_alert_008_004, name));
                    updateDoneButton(selectedUcContacts);
                }else if(selectedContact instanceof ContactNumber){
                    ContactNumber number = (ContactNumber)selectedContact;
                    
                    // A number is matched and added by its number string alone, then named in the
                    // toast by its normalized form.
                    if (ContactUtil.containsContact(number.getNumber(), selectedUcContacts))
                    {
                        ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_009);
                        return;
                    }else{
                        selectedUcContacts.add(0, number);
                        contactsFragment.selectedContacts = selectedUcContacts;
                        selectedContactsManager.setSelectedContacts(selectedUcContacts);
                        contactsFragment.updateSelection(selectedUcContacts);
                        String name = number.getNormalizedNumber();
                        ToastHelper.show(activity,
                            getString(ComponentResourceIds.str_contact_alert_008_004, name));
                        updateDoneButton(selectedUcContacts);
                    }
                }else
                {
                    ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_008);
                    return;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        titleBar.setVisibility(View.VISIBLE);
        
        // Applies a selection returned by request 1001 once, then clears the flag so later resumes
        // do not repeat it.
        if (needsRefresh) {
            selectedContactsManager.setSelectedContacts(selectedContacts);
            contactsFragment.updateSelection(selectedContacts);
            needsRefresh = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        contactService.removeListener(contactListener);
        sessionService.clearCallback();
        super.onDestroy();
    }

    final void updateDoneButton(ArrayList selectedUcContacts) {
        TextView rightTv = titleBar.getRightLabelView();
        // A null or empty list shows the plain confirm label; three entries add "(3)".
        if (null == selectedUcContacts || selectedUcContacts.isEmpty()) {
            rightTv.setText(getText(ComponentResourceIds.str_base_action_other_ok));
        } else {
            rightTv.setText(getText(ComponentResourceIds.str_base_action_other_ok) + "("
                    + selectedUcContacts.size() + ")");
        }
    }
}
