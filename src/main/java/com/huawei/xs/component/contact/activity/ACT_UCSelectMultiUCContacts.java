/*
 * Lets the user pick several UC friends, either to confirm a selection or, when the intent flags
 * adding group members, to go on to a next step. initViews binds the title bar, the contact list
 * fragment and the selected-contacts manager. initData reads that flag and the already-selected
 * accounts, starts loading friends, and registers a contact-change listener and a session
 * callback, both released in onDestroy. A contact picked on another screen comes back through
 * request 1101. It is put at the head of the manager's list and the list fragment's selection, and
 * updateDoneButton then shows the count and enables the button.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.eab.ContactQuery;
import com.huawei.xs.component.contact.eab.ContactsCallback;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactListCallback;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class ACT_UCSelectMultiUCContacts extends ACT_Base
{
    FRA_Contacts contactsFragment;
    XSPTitlebarView titleBar;
    private FRA_UCSelectedContactsManager selectedContactsManager;
    /**
     * Accounts passed in by the caller; removeSelectedAccounts uses them to drop contacts that are
     * already chosen.
     */
    ArrayList selectedAccounts;
    private boolean addGroupMembers = false;
    ArrayList contacts;
    ContactsCallback contactListener = new UCContactsSelectCallback(this);
    private ContactChangeDispatcher contactService;
    CallbackManager sessionService;
    ContactListCallback serviceListener = new UCContactsListener(this);
    CompleteListener sessionListener = new UCContactsSearchCallback(this);

    // Removes the contacts whose account is already among the selected accounts.
    void removeSelectedAccounts(ArrayList list)
    {
        // Matching indexes are gathered first, so the list is not changed while it is being
        // scanned.
        int removed = 0;
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++)
        {
            UcContact contact = (UcContact)list.get(i);
            for (int j = 0; j < selectedAccounts.size(); j++)
            {
                String account = (String)selectedAccounts.get(j);
                if (!TextUtils.isEmpty(account) && account.equals(contact.account))
                {
                    indexes.add(Integer.valueOf(i));
                }
            }
        }
        for (Integer index : indexes)
        {
            // Indexes are ascending and each removal shifts later items one place left, so the
            // count removed so far is subtracted. For example, indexes 1 and 3 remove item 1, then
            // item 2, which was originally item 3.
            list.remove(index.intValue() - removed);
            removed++;
        }
    }

    void hideTitleBar()
    {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * Drops every contact whose contactType is 1, using the same collect-then-shift removal as
     * removeSelectedAccounts.
     */
    void removeContactsOfTypeOne(ArrayList list)
    {
        int removed = 0;
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < list.size(); i++)
        {
            if (((UcContact)list.get(i)).contactType == 1)
            {
                indexes.add(Integer.valueOf(i));
            }
        }
        for (Integer index : indexes)
        {
            list.remove(index.intValue() - removed);
            removed++;
        }
    }

    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.contact_activity_008_uc_contact_multi_select);
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.titleLayout);
        FragmentManager fm = getSupportFragmentManager();
        contactsFragment = (FRA_Contacts)fm.findFragmentById(ResourceIds.f_multi_select_contact);
        selectedContactsManager = (FRA_UCSelectedContactsManager)fm
            .findFragmentById(ResourceIds.f_selected_contacts_manager);
    }

    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new MultiUCContactsActionListener(this));
    }

    @Override
    protected final void initData()
    {
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_select_mulit_uc_contacts_001_006));
        addGroupMembers = getIntent().getBooleanExtra(
            ".component.contact.activity.EXTRA_PARAM_IS_ADD_GRUOP_MEMBERS", false);
        selectedAccounts = getIntent().getStringArrayListExtra(
            ".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
        // When adding group members, the right label reads as next and stays enabled even with
        // nothing picked. Otherwise it starts disabled until updateDoneButton sees a selection.
        if (addGroupMembers)
        {
            titleBar.getRightLabelView().setEnabled(true);
            titleBar.setRightLabel(getString(ComponentResourceIds.str_base_action_next));
        }else{
            titleBar.getRightLabelView().setEnabled(false);
        }
        
        // Friends arrive through contactListener. The change listener and session callback are
        // registered afterwards, and onDestroy releases both.
        ContactQuery.fetchFriends(contactListener);
        contactService = ContactChangeDispatcher.getInstance();
        contactService.addListener(serviceListener);
        sessionService = CallbackManager.getInstance();
        sessionService.setCallback(sessionListener);

    }

    @Override
    protected void onResume()
    {
        // hideTitleBar can hide the bar; returning to the screen shows it again.
        titleBar.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        contactService.removeListener(serviceListener);
        sessionService.clearCallback();
        super.onDestroy();
    }

    final void updateDoneButton(ArrayList selectedAccounts)
    {
        // A null list counts as zero. With nothing picked, the label has no count and is disabled
        // unless group members are being added. With two picked, it reads the label followed by
        // "(2)" and is enabled.
        final int componentsCount = (null == selectedAccounts) ? 0 : selectedAccounts.size();
        TextView doneBtn = titleBar.getRightLabelView();

        String nextLable = (String) (addGroupMembers ? getText(ComponentResourceIds.str_base_action_next)
            : getText(ComponentResourceIds.str_base_action_other_ok));
        if (0 == componentsCount)
        {
            doneBtn.setText(nextLable);
            if (!addGroupMembers)
            {
                doneBtn.setEnabled(false);
            }
        }
        else
        {
            doneBtn.setText(nextLable + "(" + componentsCount + ")");
            doneBtn.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        switch (requestCode)
        {
        case 1101:
            if (RESULT_OK == resultCode)
            {
                Serializable selectedContact = data
                    .getSerializableExtra("intent_param_selected_contact");
                if (selectedContact instanceof UcContact)
                {
                    UcContact contact = (UcContact)selectedContact;

                    ArrayList selectedUcContacts = this.selectedContactsManager.selectedContacts;
                    if (null == selectedUcContacts)
                    {
                        selectedUcContacts = new ArrayList();
                    }
                    // Duplicates are checked by account only. A duplicate shows a toast and leaves
                    // the switch with nothing changed.
                    if (ContactUtil.containsContact(contact.account, selectedUcContacts))
                    {
                        ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_009);
                        break;
                    }
                    
                    
                    // The instance held by the contact list is preferred, so the list fragment can
                    // match it when updating its selection. The returned object is used when the
                    // list has no such account.
                    UcContact ucContactInAddressBook = contactsFragment.findContactByAccount(contact
                        .account);
                    
                    if(null == ucContactInAddressBook){
                        ucContactInAddressBook = contact;
                    }
                    selectedUcContacts.add(0, ucContactInAddressBook);
                    
                    contactsFragment.selectedContacts = selectedUcContacts;
                    selectedContactsManager.setSelectedContacts(selectedUcContacts);
                    contactsFragment.updateSelection(selectedUcContacts);
                    // The toast names the contact by the display name found from its URI, or by
                    // its own name when that is empty.
                    String name = ContactDataUtil.getContactDisplayName(ucContactInAddressBook.uri);
                    
                    if (TextUtils.isEmpty(name))
                    {
                        name = ucContactInAddressBook.name;
                    }
                    ToastHelper.show(activity,
                        getString(ComponentResourceIds.str_contact_alert_008_004, name));
                    updateDoneButton(selectedUcContacts);
                }
            }
            break;
        default:
            break;
        }
    }

}
