/*
 * Lists the attendees passed in through the intent and shows their count in the title. Tapping a
 * row opens the user's own profile, a contact detail from the contact store, or a matching contact
 * on the device; if none applies, or the row has no data or no account, a short "no details" toast
 * appears.
 */
package com.huawei.xs.component.meeting.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.profile.ProfileLauncher;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.meeting.adapter.ADA_UCMeetingAttendsAdapter;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCMeetingAttendsList extends ACT_Base implements AdapterView.OnItemClickListener
{
    private XSPTitlebarView titleBar;
    
    private ListView memberListView;
    
    private ADA_UCMeetingAttendsAdapter attendsAdapter;
    
    private List selectedContacts;
    
    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.meeting_activity_006_attends);
        this.titleBar = ((XSPTitlebarView) findViewById(ResourceIds.titleLayout));
        this.memberListView = ((ListView) findViewById(ResourceIds.memberList));
        this.titleBar.setOnTitleBarClickEvent(new AttendsListCloseListener(this));
        this.memberListView.setOnItemClickListener(this);
        // The extra may be missing, which leaves the list null; the size below then stays 0.
        this.selectedContacts = ((ArrayList) getIntent().getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST"));
        String headerText = getString(ComponentResourceIds.str_meeting_item_attendees_003_010);
        int attendsSize = 0;
        if (this.selectedContacts != null) {
            attendsSize = this.selectedContacts.size();
        }
        LogHelper.logDebug("ACT_UCMeetingAttendsList", "meetinginfo--->attend list size = " + attendsSize);
        // The attendee count is formatted into the header string; for example, 3 selected contacts
        // give the header text with 3, and a missing list gives 0.
        String headerTitle = String.format(headerText, new Object[] {Integer.valueOf(attendsSize)});
        this.titleBar.setTitle(headerTitle);
        this.attendsAdapter = new ADA_UCMeetingAttendsAdapter(this);
        this.attendsAdapter.setAttendees(this.selectedContacts);
        this.memberListView.setAdapter(this.attendsAdapter);
    }
    
    @Override
    protected final void initListeners() {}
    
    @Override
    protected final void initData() {}
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A null item is reported with code 1, a row with an empty account with code 3, and a row
        // with no contact found with code 2.
        Attendee item = (Attendee) this.attendsAdapter.getItem(position);
        if (item == null)
        {
            showErrorMsg(1);
            return;
        }
        LogHelper.logDebug("ACT_UCMeetingAttendsList", "meetinginfo--->name==" + item.getName() + "  ," + "position==" + position);
        String num = item.getAccount();
        if (TextUtils.isEmpty(num))
        {
            showErrorMsg(3);
            return;
        }
        // When the row is the signed-in user's own account, the profile page opens instead of a
        // contact detail.
        if (num.equals(UportalApi.getUserAccount()))
        {
            ProfileLauncher.openProfile(this.activity, num);
            return;
        }
        String phone = NumberUtils.toUri(item.getNumber());
        
        // If the contact cache has a display name for the account, the contact is looked up by
        // account; otherwise it is looked up by the number converted to a URI.
        Contact eabContact = ContactCache.getInstance().getDisplayName(num) != null ? EabApi.getContact(num) : EabApi.getContact(phone);
        if (eabContact != null)
        {
            ContactLauncher.openContactDetailFromWhere(this, eabContact, null, 1);
        }
        else if (MeetingHelper.findMatchingContact(this, item.getName(), item.getNumber()) != null)
        {
            ContactLauncher.openNativeContactDetail(this, item.getNumber());
        }
        else
        {
            showErrorMsg(2);
        }
    }
    
    /**
     * The `from` code appears only in the log; every case shows the same "no details" toast.
     */
    private void showErrorMsg(int from)
    {
        LogHelper.logDebug("ACT_UCMeetingAttendsList", "meetinginfo--->showErrorMsg from=" + from);
        Toast.makeText(this, getString(ComponentResourceIds.str_mmeting_part_no_detail), Toast.LENGTH_SHORT).show();
    }
}
