/*
 * Drives a two-level list for choosing meeting participants: each group is a UC contact, and its
 * children are the numbers stored under that contact's account in childrenMap. Callers load groups
 * and children with setData and the current picks with setCheckedContacts. A group is drawn as
 * selected when any pick's subject equals its account, and a child when a pick also has that
 * number as its location. In SEARCH mode groups do not expand, and native contacts are appended
 * after the UC contacts as extra group rows with highlighted presence text.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ADA_UCMeetingUCContact extends BaseExpandableListAdapter
{
    ItemClickCallback listener;

    private int mode = ContactViewMode.NULL;

    private Context context;

    private List<UcContact> contacts;
    
    private List<ContactNumber> nativeContacts;

    /**
     * Maps a UC contact's account to its list of numbers; getChildNumber, getChildrenCount and
     * getChildView all look children up here by the group's account.
     */
    private Map<String, List<String>> childrenMap;

    private List<MeetingInfo> checkedContacts;

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return this.getChildNumber(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }

    /**
     * Keyed by the account URI for UC groups and by the photo id string for native rows; null
     * avatars are cached too, so a lookup is not retried.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    public ADA_UCMeetingUCContact(Context context)
    {
        super();
        checkedContacts = new ArrayList<MeetingInfo>();
        contacts = new ArrayList<UcContact>();
        nativeContacts = new ArrayList<ContactNumber>();
        childrenMap = new HashMap<String, List<String>>();
        this.context = context;
    }

    public final void setListener(ItemClickCallback listener)
    {
        this.listener = listener;
    }

    /**
     * Positions past the end are ignored, so a stale index after a data reload does nothing.
     */
    public final void updateNumber(int position, String number)
    {
        LogHelper.logDebug("ADA_UCMeetingUCContact",
                "contact--->changeTheUCContact---position==" + position);
        if (contacts != null && position <= contacts.size() - 1)
        {
            contacts.get(position).number = number;
        }
    }
    
    /**
     * Returns null when the account is empty, has no entry in childrenMap, or has too few numbers;
     * with two numbers stored, subPosition 2 gives null.
     */
    public final String getChildNumber(int position, int subPosition)
    {
        List<String> numbers = null;
        String key = contacts.get(position).account;
        if (TextUtils.isEmpty(key) || !childrenMap.containsKey(key)) {
            return null;
        }
        
        numbers = childrenMap.get(key);
        if (numbers != null && numbers.size() > subPosition) {
            return numbers.get(subPosition);
        }
        return null;
    }
    
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        UcContactHolder holder;

        if (convertView == null) {
            holder = new UcContactHolder(this, (byte) 0);

            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            LayoutResources.meeting_fragmet_contact_child_item,
                            null);

            holder.selected = false;

            holder.nameText = (TextView) convertView
                    .findViewById(ResourceIds.tv_num);
            holder.stateIcon = (ImageView) convertView
                    .findViewById(ResourceIds.cb_choose);
            holder.firstView = convertView.findViewById(ResourceIds.lv_line);
            holder.secondView = convertView
                    .findViewById(ResourceIds.lv_lone_line);
            convertView.setTag(holder);
        } else {
            holder = (UcContactHolder) convertView.getTag();
        }

        // If the account has no children entry, the text and check state keep whatever the
        // recycled view last showed.
        String key = contacts.get(groupPosition).account;
        if (childrenMap.containsKey(key))
        {
            List<String> children = childrenMap.get(key);

            String child = children.get(childPosition);
            holder.nameText.setText(ContactInfoUtil.extractUserPart(child));

            boolean isChecked = false;
            if (checkedContacts != null && !TextUtils.isEmpty(child))
            {
                for (int i = 0, sz = checkedContacts.size(); i < sz; i++)
                {
                    MeetingInfo meetingContact = checkedContacts.get(i);
                    // A child matches only when both the number and the owning account agree, so
                    // the same number under two accounts is checked independently.
                    if (child.equals(meetingContact.getLocation())
                            && key.equals(meetingContact.getSubject()))
                    {
                        isChecked = true;
                        break;
                    }
                }
            }
            holder.selected = isChecked;
            holder.stateIcon.setSelected(holder.selected);
        }

        // The last child swaps the regular divider for the other line view so the group's end is
        // drawn differently.
        if (isLastChild) {
            holder.firstView.setVisibility(View.GONE);
            holder.secondView.setVisibility(View.VISIBLE);
        } else {
            holder.firstView.setVisibility(View.VISIBLE);
            holder.secondView.setVisibility(View.GONE);
        }

        if (mode == ContactViewMode.SEARCH)
        {
        }

        return convertView;
    }
    
    /**
     * The picks are copied into the adapter's own list, so later changes to the caller's list have
     * no effect until this is called again; a null argument is ignored and the previous picks
     * remain.
     */
    public final void setCheckedContacts(List<MeetingInfo> checkedContacts)
    {
        if (checkedContacts != null)
        {
            LogHelper.logDebug("ADA_UCMeetingUCContact",
                    "contact--->setChecked size==" + checkedContacts.size());
            if (this.checkedContacts == null)
            {
                this.checkedContacts = new ArrayList<MeetingInfo>();
            } else {
                this.checkedContacts.clear();
            }
            this.checkedContacts.addAll(checkedContacts);
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Search results are flat, so no group reports children and none can expand.
        if (mode == ContactViewMode.SEARCH) {
            return 0;
        }

        String key = contacts.get(groupPosition).account;

        if (!childrenMap.containsKey(key)) {
            return 0;
        }
        
        return childrenMap.get(key).size();
    }

    public final UcContact getContactAt(int position)
    {
        // In SEARCH mode positions past the UC contacts belong to native rows, so this returns
        // null for them instead of failing.
        if (mode == ContactViewMode.SEARCH) {
            return position < contacts.size() ? contacts.get(position) : null;
        } else {
            return contacts.get(position);
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.getContactAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // With 3 UC contacts and 2 native contacts, SEARCH mode reports 5 groups, positions 3 and
        // 4 being native rows; other modes report only the 3 UC groups.
        return (mode == ContactViewMode.SEARCH) ? (contacts.size() + nativeContacts.size()) :  contacts.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        UcContactDetailHolder holder;
        if (convertView == null) {
            holder = new UcContactDetailHolder(this, (byte) 0);
            convertView = LayoutInflater.from(context).inflate(
                    LayoutResources.meeting_fragment_contact_item,
                    null);

            holder.portrait = (XSWPortraitViewSmall) convertView
                    .findViewById(ResourceIds.portrait);
            holder.nameText = (TextView) convertView
                    .findViewById(ResourceIds.tv_name);
            holder.infoText = (TextView) convertView
                    .findViewById(ResourceIds.tv_num);
            holder.timeText = (TextView) convertView
                    .findViewById(ResourceIds.tv_from);
            holder.stateIcon = (ImageView) convertView
                    .findViewById(ResourceIds.cb_choose);

            holder.videoIcon = (ImageView) convertView
                    .findViewById(ResourceIds.btn_handle_collapse_in_meeting);
            holder.callIcon = (ImageView) convertView
                    .findViewById(ResourceIds.btn_handle_expansion_in_meeting);

            convertView.setTag(holder);
        } else {
            holder = (UcContactDetailHolder) convertView.getTag();
        }

        // Only SEARCH and MEETINGCALL change icon visibility here; in other modes the icons keep
        // their layout or recycled state.
        if (mode == ContactViewMode.SEARCH) // 查询UC联系人
        {
            holder.stateIcon.setVisibility(View.GONE);
        } else if (mode == ContactViewMode.MEETINGCALL) {
            holder.callIcon.setVisibility(View.VISIBLE);
            holder.videoIcon.setVisibility(View.GONE);
            holder.stateIcon.setVisibility(View.GONE);
        }

        Bitmap bmp = null;
        if (groupPosition < contacts.size()) {
            holder.timeText.setVisibility(View.GONE);
            
            UcContact contact = contacts.get(groupPosition);

            String uri = NumberUtils.toUri(contact.account);

            // The nickname is preferred for the title, falling back to the name; the second line
            // likewise prefers the number over the account.
            String name = contact.nickname;
            if (TextUtils.isEmpty(name)) {
                name = contact.name;
            }

            holder.nameText.setText(name);

            String info = contact.number;
            if (TextUtils.isEmpty(info)) {
                info = contact.account;
            }
            holder.infoText.setText(ContactInfoUtil.extractUserPart(info));
            
            String key = contact.account;
            boolean isChecked = false;
            if (checkedContacts != null && !TextUtils.isEmpty(key))
            {
                for (int i = 0, sz = checkedContacts.size(); i < sz; i++)
                {
                    MeetingInfo meetingContact = checkedContacts.get(i);
                    // A group counts as checked when any pick has its account as subject,
                    // whichever number was picked.
                    if (key.equals(meetingContact.getSubject()))
                    {
                        isChecked = true;
                        break;
                    }
                }
            }
            holder.selected = isChecked;
            holder.stateIcon.setSelected(holder.selected);

            holder.stateIcon.setTag(groupPosition);
            // A new click listener is attached on every bind; the icon's tag carries the group
            // position it acts on.
            holder.stateIcon.setOnClickListener(new ItemClickListener(this));

            holder.infoText.setVisibility(View.VISIBLE);

            if (bitmapCache.containsKey(uri)) {
                bmp = bitmapCache.get(uri);
            } else {
                bmp = ContactInfoUtil.getAvatar(context, uri, DrawableResourceIds.main_002_default_contact_head);
                bitmapCache.put(uri, bmp);
            }
            holder.portrait.setImageBitmap(bmp);
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText
            .setText(context
                    .getString(ComponentResourceIds.str_contact_page_title_native_contacts_001_004));
			
            // Native rows are indexed after the UC contacts: with 3 UC contacts, group 4 reads
            // native contact 1.
            int pos = groupPosition - contacts.size();
            
            ContactNumber child = nativeContacts.get(pos);
            
            // When the normalized number equals the presence note (ignoring case), the note is
            // shown alone as the title; otherwise the number is the title and the note goes on the
            // second line.
            boolean isShowName = child.getNormalizedNumber().equalsIgnoreCase(child.getPresenceNote());
            
            String status = child.getPresenceNote();
                        
            SpannableString highlightedNote = new SpannableString(status);
            // The presence code and mode values are used as the start and end offsets of the light
            // blue span, so both must lie within the note's length.
            highlightedNote.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.lightblue)), 
            		child.getPresenceCode(), child.getPresenceMode(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            
            if(isShowName) {
            	holder.nameText.setText(highlightedNote);
            	holder.infoText.setVisibility(View.GONE);
            } else {
	            holder.nameText.setText(child.getNormalizedNumber());
	            holder.infoText.setVisibility(View.VISIBLE);
	            holder.infoText.setText(highlightedNote);
            }
		
            if (bitmapCache.containsKey(String.valueOf(child.getPhotoId()))) {
                bmp = bitmapCache.get(String.valueOf(child.getPhotoId()));
            } else {
                bmp = child.getPhoto();
                bitmapCache.put(String.valueOf(child.getPhotoId()), bmp);
            }
            
            if(bmp != null) {
            	holder.portrait.setImageBitmap(bmp);
            } else {
            	holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
            }
        }
        
        return convertView;
    }
    

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A null contacts list leaves both groups and children unchanged; with non-null contacts the
     * children map must also be non-null, since putAll reads it. No notifyDataSetChanged is issued
     * here, so the list redraws only when the caller notifies it.
     */
    public final void setData(List<UcContact> contacts,
            Map<String, List<String>> children) {
        if (contacts != null) {
            if (this.contacts == null) {
                this.contacts = new ArrayList<UcContact>();
            } else {
                this.contacts.clear();
            }

            if (this.childrenMap == null) {
                this.childrenMap = new HashMap<String, List<String>>();
            } else {
                this.childrenMap.clear();
            }

            this.contacts.addAll(contacts);
            this.childrenMap.putAll(children);
        }
    }
}
