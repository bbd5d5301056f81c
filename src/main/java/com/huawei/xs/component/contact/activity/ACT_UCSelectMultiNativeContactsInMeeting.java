/*
 * Lets the user pick several local contacts and phone numbers for a meeting, then hands the picked
 * list back to the caller. initViews binds the title bar and two fragments: a contact list and a
 * manager showing what is selected. initData reads the starting selection from the intent, starts
 * loading local contacts and registers for contact changes. Entries chosen on a detail screen come
 * back through onActivityResult for request 1002; each is put at the head of the manager's list,
 * which is then pushed to both fragments and counted in the done label. Pressing back returns the
 * manager's list with result code 2000.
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
import com.huawei.xs.component.base.widget.XSPAlertDialog;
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

public class ACT_UCSelectMultiNativeContactsInMeeting extends ACT_Base
{
    XSPAlertDialog alertDialog;
    FRA_Contacts contactsFragment;
    FRA_UCSelectedContactsInMeetingManager selectedContactsManager;
    protected XSPTitlebarView titleBar;
    private ContactChangeDispatcher contactService;
    ContactsCallback contactListener = new NativeMeetingSelectCallback(this);
    /**
     * Holds a mix of UcContact and ContactNumber entries, since onActivityResult adds both kinds.
     * It starts as the list passed in the intent and is null if the caller passed none.
     */
    ArrayList selectedContacts;
    ArrayList contacts;
    View.OnClickListener clickListener = new MultiNativeContactsClickListener(this);
    
    /**
     * Registered with ContactChangeDispatcher in initData and removed in onDestroy, so the
     * dispatcher holds it only while the activity lives.
     */
    ContactListCallback serviceListener = new NativeMeetingDoneLabelCallback(this);

    /**
     * Pushes selectedContacts into both fragments so the manager and the contact list show the
     * same selection.
     */
    void refreshSelectedContacts()
    {
        selectedContactsManager.setSelectedContacts(selectedContacts);
        contactsFragment.updateSelection(selectedContacts);
    }

    // Replaces selected numbers with the matching entries of the given list.
    void replaceSelectedNumbers(ArrayList numbers)
    {
        // Does nothing when the selection is null or empty. Only ContactNumber entries are
        // considered; UcContact entries are left in place.
        if (null != selectedContacts && !selectedContacts.isEmpty())
        {
            for (int i = 0; i < selectedContacts.size(); i++)
            {
                Object item = selectedContacts.get(i);
                if (item instanceof ContactNumber)
                {
                    ContactNumber number = (ContactNumber)item;
                    if (null != numbers && !numbers.isEmpty())
                    {
                        for (Object other : numbers)
                        {
                            // A match needs both the same id and an equal number string. Replacing
                            // at index i keeps the list's order and size, and if several entries
                            // of the given list match, the last one wins.
                            if (number.getId() == ((ContactNumber)other).getId()
                                && number.getNumber().equals(((ContactNumber)other).getNumber()))
                            {
                                selectedContacts.remove(i);
                                selectedContacts.add(i, other);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initViews()
    {
        setContentView(LayoutResources.contact_activity_011_native_contact_multi_select);
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.titleLayout);
        FragmentManager fm = getSupportFragmentManager();
        contactsFragment = (FRA_Contacts)fm.findFragmentById(ResourceIds.f_multi_select_contact);
        selectedContactsManager = (FRA_UCSelectedContactsInMeetingManager)fm
            .findFragmentById(ResourceIds.f_selected_contacts_manager);
    }

    @Override
    protected void initListeners()
    {
        initTitleBar();
        
        selectedContactsManager.selectionCallback = new NativeMeetingContactsCallback(this);
    }

    protected void initTitleBar()
    {
        titleBar.setOnTitleBarClickEvent(new MultiNativeMeetingActionListener(this));
    }

    /**
     * Reads the selection from the manager rather than this activity's field, so changes made in
     * the manager are what is returned. Result code 2000 and this extra key are what
     * ACT_UCSelectMultiUCContactsInMeeting reads for request 1001.
     */
    protected void returnSelectedContacts()
    {
        Intent intent = new Intent();
        selectedContacts = selectedContactsManager.selectedContacts;
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST", selectedContacts);
        setResult(2000, intent);
        finish();
    }

    @Override
    protected void initData()
    {
        // Needs titleBar, which initViews binds.
        titleBar.setTitle(getString(ComponentResourceIds.str_contact_page_title_native_contacts_001_004));
        selectedContacts = (ArrayList)getIntent().getSerializableExtra(
            ".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
        // The load reports through contactListener. Registration with the dispatcher follows, so
        // later contact changes reach serviceListener.
        ContactQuery.fetchLocalContacts(contactListener);
        contactService = ContactChangeDispatcher.getInstance();
        contactService.addListener(serviceListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        switch (requestCode)
        {
        case 1002:
            if (RESULT_OK == resultCode)
            {
                Serializable selectedContact = data.getSerializableExtra("intent_param_selected_contact");
                // Works on the manager's current list, creating an empty one if it has none, so
                // the new entry joins what the user has already picked.
                ArrayList selectedUcContacts = selectedContactsManager.selectedContacts;
                if (null == selectedUcContacts)
                {
                    selectedUcContacts = new ArrayList();
                }
                if (selectedContact instanceof UcContact)
                {
                    UcContact contact = (UcContact)selectedContact;
                    // The duplicate key is the chosen peer number when one is set, otherwise the
                    // account. For example, a contact with account "a1" and peer number "8001" is
                    // checked as "8001".
                    if (ContactUtil.containsContact(TextUtils
                        .isEmpty(contact.selectedPeerNum) ? contact.account
                        : contact.selectedPeerNum, selectedUcContacts))
                    {
                        ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_009);
                        // Leaves the switch, so a duplicate changes nothing but shows the toast.
                        break;
                    }
                    
                    // The instance from the contact list is preferred so indexOf and
                    // updateSelection match the listed object. It takes the chosen peer number, and
                    // any earlier entry for it is removed, so it appears only once, at the head.
                    UcContact tempContact = contactsFragment.findContactByAccount(contact
                        .account);
                    if(null !=tempContact){
                        tempContact.selectedPeerNum = contact.selectedPeerNum;
                        int index = selectedUcContacts.indexOf(tempContact);
                        if(-1 != index){
                            selectedUcContacts.remove(index);
                        }
                    }else{
                        tempContact = contact;
                    }
                    selectedUcContacts.add(0, (null != tempContact ? tempContact : contact));
                    contactsFragment.selectedContacts = selectedUcContacts;
                    selectedContactsManager.setSelectedContacts(selectedUcContacts);
                    contactsFragment.updateSelection(selectedUcContacts);
                    // The display name comes from the contact URI, falling back to the contact's
                    // own name when that lookup gives an empty string.
                    String name = ContactDataUtil.getContactDisplayName(tempContact.uri);
                    
                    if (TextUtils.isEmpty(name))
                    {
                        name = tempContact.name;
                    }

                    ToastHelper.show(activity,
                        getString(ComponentResourceIds.str_contact_alert_008_004, name));
                    updateDoneLabel(selectedUcContacts);
                }else if(selectedContact instanceof ContactNumber){
                    // A bare number is checked and shown by its number string and added as-is,
                    // with no lookup in the contact list.
                    ContactNumber number = (ContactNumber)selectedContact;
                    
                    if (ContactUtil.containsContact(number.getNumber(), selectedUcContacts))
                    {
                        ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_009);
                    }else{
                        selectedUcContacts.add(0, number);
                        contactsFragment.selectedContacts = selectedUcContacts;
                        selectedContactsManager.setSelectedContacts(selectedUcContacts);
                        contactsFragment.updateSelection(selectedUcContacts);
                        String name = number.getNormalizedNumber();
                        ToastHelper.show(activity,
                            getString(ComponentResourceIds.str_contact_alert_008_004, name));
                        updateDoneLabel(selectedUcContacts);
                    }
                }else
                {
                    ToastHelper.show(activity, ComponentResourceIds.str_contact_alert_008_008);
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back does not cancel: it returns the current selection with code 2000, like a confirmed
        // choice.
        returnSelectedContacts();
    }

    @Override
    protected void onDestroy()
    {
        // contactService is null when this class's initData did not run, as in the subclass that
        // overrides initData, so the removal is skipped then.
        if(null != contactService){
            contactService.removeListener(serviceListener);
        }
        super.onDestroy();
    }
    
    final void updateDoneLabel(ArrayList selectedUcContacts){
        TextView rightTv = titleBar.getRightLabelView();
        // With no entries the label is the plain done text; with three entries it becomes the done
        // text followed by "(3)".
        if (null == selectedUcContacts || selectedUcContacts.isEmpty())
        {
            rightTv.setText(getText(ComponentResourceIds.str_base_action_done));
        }
        else
        {
            rightTv.setText(getText(ComponentResourceIds.str_base_action_done) + "(" + selectedUcContacts.size() + ")");
        }
    }
}
