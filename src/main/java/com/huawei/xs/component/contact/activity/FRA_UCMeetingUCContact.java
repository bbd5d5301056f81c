/*
 * Keeps a list of ticked contacts from an expandable contact list and reports it through
 * contactSelectListener. Each ticked contact is stored in checkedContacts as a MeetingInfo record:
 * account in subject, number in location, name in organizer and nickname in password. Each add or
 * remove refreshes the adapter's check marks, and onItemClick then passes the whole list to
 * contactSelectListener. initViews must run before any add or remove, because it creates
 * checkedContacts and the adapter. Contacts load on a background thread started from setListeners,
 * and the local broadcast receiver registered in loadData is unregistered in onDestroy.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.contact.adapter.ADA_UCMeetingUCContact;
import com.huawei.xs.component.contact.adapter.ItemClickCallback;
import com.huawei.xs.component.contact.service.ContactStatusListener;
import com.huawei.xs.component.contact.widget.XSWLetterWidget;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FRA_UCMeetingUCContact extends XSFragment implements ItemClickCallback {
    ExpandableListView listView;
    ADA_UCMeetingUCContact adapter;
    List groupList;
    Map contactMap;
    XSWLetterWidget letterIndexBar;
    TextView overlayText;
    ContactStatusListener contactService;
    private List checkedContacts;
    int selectedGroup = -1;
    public Handler handler = new UCMeetingContactHandler(this);
    private BroadcastReceiver receiver = new LocalContactReceiver(this);
    public ContactsLoadedListener contactSelectListener;

    @Override
    protected final int getLayoutId() {
        return LayoutResources.meeting_fragment_uc_contact;
    }

    @Override
    protected final void initViews(View view, Bundle savedInstanceState) {
        this.listView = (ExpandableListView)view.findViewById(ResourceIds.lv_uc_contact);
        this.adapter = new ADA_UCMeetingUCContact(this.getActivity());
        this.checkedContacts = new ArrayList();
        this.adapter.setListener(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnGroupClickListener(new UCGroupClickListener(this));
        this.listView.setOnChildClickListener(new UCChildClickListener(this));
        this.listView.setOnGroupCollapseListener(new UCGroupCollapseListener(this));
        this.listView.setOnGroupExpandListener(new UCGroupExpandListener(this));
        this.letterIndexBar = (XSWLetterWidget)view.findViewById(ResourceIds.index_bar);
        this.overlayText = (TextView)view.findViewById(ResourceIds.overlay);
    }

    /**
     * Scans from the end and removes only the last entry whose location equals the number, then
     * refreshes the adapter's check marks. Returns false for an empty number, a null or empty
     * list, or no match.
     */
    public final boolean removeCheckedByNumber(String number) {
        if(!TextUtils.isEmpty(number) && this.checkedContacts != null) {
            int index;
            if((index = this.checkedContacts.size()) > 0) {
                for(--index; index >= 0; --index) {
                    if(number.equals(((MeetingInfo)this.checkedContacts.get(index)).getLocation())) {
                        this.checkedContacts.remove(index);
                        this.adapter.setCheckedContacts(this.checkedContacts);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same backward scan, but keyed on the account held in subject, and it does not refresh the
     * adapter; onItemClick does that itself after a successful removal.
     */
    private boolean removeCheckedByAccount(String account) {
        if(!TextUtils.isEmpty(account) && this.checkedContacts != null) {
            int index;
            if((index = this.checkedContacts.size()) > 0) {
                for(--index; index >= 0; --index) {
                    if(account.equals(((MeetingInfo)this.checkedContacts.get(index)).getSubject())) {
                        this.checkedContacts.remove(index);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public final void addChecked(String account, String number, String name, int position, String nickname) {
        MeetingInfo checkedItem = new MeetingInfo(true);
        checkedItem.setSubject(account);
        checkedItem.setLocation(number);
        checkedItem.setOrganizer(name);
        if(!TextUtils.isEmpty(nickname)) {
            checkedItem.setPassword(nickname);
        }

        // index of an already checked entry with the same account, or -1
        int foundIndex;
        // The labelled block lets the loop leave with foundIndex already set; falling out of the
        // loop without a match reaches the -1 assignment instead.
        search: {
            if(this.checkedContacts != null) {
                int size = this.checkedContacts.size();
                for(int i = 0; i < size; ++i) {
                    MeetingInfo item;
                    if((item = (MeetingInfo)this.checkedContacts.get(i)) != null && !TextUtils.isEmpty(item.getSubject()) && item.getSubject().equals(account)) {
                        foundIndex = i;
                        break search;
                    }
                }
            }

            foundIndex = -1;
        }

        // A new account goes to the front, so the newest pick comes first. An account that is
        // already ticked keeps its place and only gets its number replaced, so there is one entry
        // per account. For example, ticking account a with number 1 and then with number 2 leaves
        // a single entry whose location is 2.
        if(foundIndex == -1) {
            this.checkedContacts.add(0, checkedItem);
        } else {
            ((MeetingInfo)this.checkedContacts.get(foundIndex)).setLocation(number);
        }

        // The adapter is told the chosen number for this row before the check marks are refreshed.
        this.adapter.updateNumber(position, number);
        LogHelper.logDebug("FRA_UCMeetingUCContact", new StringBuilder("contact--->add checked:name==").append(name).append("  number==").append(number).toString());
        this.adapter.setCheckedContacts(this.checkedContacts);
    }

    public final void addCheckedContact(UcContact contact, int position) {
        this.addChecked(contact.account, contact.number, contact.name, position, contact.nickname);
    }

    public final void notifySelectionChanged() {
        // contactSelectListener must be set before this runs; it receives the fragment's own
        // checkedContacts list, not a new one.
        this.contactSelectListener.onContactsLoaded(this.checkedContacts);
    }

    @Override
    protected final void loadData() {
        IntentFilter filter;
        (filter = new IntentFilter()).addAction("EVENT_EAB_GROUP_CONTACT_SUMMARY_CHANGED");
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.receiver, filter);
    }

    @Override
    protected final void setListeners() {
        // Fresh group and contact collections are created just before the loader thread starts.
        this.groupList = new ArrayList();
        this.contactMap = new HashMap();
        this.loadContacts();
    }

    @Override
    public final void onItemClick(View view, int position) {
        LogHelper.logDebug("FRA_UCMeetingUCContact", new StringBuilder("contact--->position==").append(position).toString());
        // The clicked view is the row's check image. Its selected state means the contact is
        // already ticked, so a click toggles the tick.
        ImageView checkView = (ImageView)view;
        UcContact contact = this.adapter.getContactAt(position);
        if(checkView.isSelected()) {
            if(this.removeCheckedByAccount(contact.account)) {
                // After an untick, the contact's number is reset to its account, undoing whatever
                // number addChecked recorded.
                contact.number = contact.account;
                this.adapter.setCheckedContacts(this.checkedContacts);
            }

            // The row position is used as a group index here, so that group of the list is
            // collapsed.
            this.listView.collapseGroup(position);
            this.notifySelectionChanged();
        } else {
            this.addCheckedContact(contact, position);
            this.notifySelectionChanged();
        }
    }

    public final void loadContacts() {
        (new Thread(new ContactsLoader(this))).start();
    }

    public static void fillNickname(UcContact contact) {
        // The nickname is the contact detail looked up under the account converted to a URI by
        // NumberUtils.toUri.
        contact.nickname = ContactInfoUtil.getContactDetail(NumberUtils.toUri(contact.account));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.receiver);
    }
}
