/*
 * Feeds an expandable list whose groups are the keys of a LinkedHashMap from group name to a list
 * of UcContact; each list's contacts are that group's children. setGroups copies the keys into
 * groupNames in map order, and every position lookup resolves the name first and then reads the
 * map. getGroupView shows the group name, an online/total count and an arrow for the expanded
 * state. getChildView shows the name, sign, status icon and portrait, and a portrait tap travels
 * through PortraitClickListener to sendClickEvent and the IntentListener. A portrait loader must
 * be set before any non-null contact row is drawn.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.base.util.StringUtil;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ContactGroupAdapter extends BaseExpandableListAdapter
{
    /**
     * Keys are group names and values are ArrayLists of UcContact. The map is held, not copied, so
     * changes to existing lists show up in counts and rows. Keys added to the map stay invisible
     * until setGroups runs again.
     */
    private LinkedHashMap groupedContacts;
    /**
     * Group positions index this list.
     */
    private ArrayList groupNames;
    private Context context;
    /**
     * Both arrow drawables are loaded on the first getGroupView call and then reused for every
     * group row.
     */
    private Drawable expandedArrow;
    private Drawable collapsedArrow;
    private XSContactPortraitLoader portraitLoader;
    /**
     * While this is null, sendClickEvent drops the event.
     */
    IntentListener listener;

    /**
     * Puts both positions into an Intent with the given action, as "param_click_parent_position"
     * and "param_click_child_position". Does nothing when no listener is set.
     */
    final void sendClickEvent(String action, int groupPosition, int childPosition)
    {
        if (this.listener != null)
        {
            Intent intent = new Intent(action);
            intent.putExtra("param_click_parent_position", groupPosition);
            intent.putExtra("param_click_child_position", childPosition);
            this.listener.onIntentReceived(intent);
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        return this.getContact(groupPosition, childPosition);
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return this.getGroupName(groupPosition);
    }

    public ContactGroupAdapter(Context context, LinkedHashMap groupedContacts)
    {
        this.context = context;
        // A null map leaves groupNames null, so getGroupCount returns 0.
        this.setGroups(groupedContacts);
    }

    public final void setGroups(LinkedHashMap groupedContacts)
    {
        // A null argument is ignored and any earlier groups are kept.
        if (null != groupedContacts)
        {
            this.groupedContacts = groupedContacts;
            // Rebuilt in the map's iteration order, which for a LinkedHashMap is insertion order,
            // so group position 0 is the first key that was put.
            this.groupNames = new ArrayList();
            Iterator it = groupedContacts.keySet().iterator();
            while (it.hasNext())
            {
                this.groupNames.add((String)it.next());
            }
        }
    }

    public final void setPortraitLoader(XSContactPortraitLoader loader)
    {
        this.portraitLoader = loader;
    }

    public final void setListener(IntentListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final int getGroupCount()
    {
        return null != this.groupNames ? this.groupNames.size() : 0;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        // A name whose value is null counts as an empty group.
        ArrayList contacts = ((ArrayList)this.groupedContacts.get(this.getGroupName(groupPosition)));
        return null != contacts ? contacts.size() : 0;
    }

    @Override
    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    private String getGroupName(int groupPosition)
    {
        return (String)this.groupNames.get(groupPosition);
    }

    public final UcContact getContact(int groupPosition, int childPosition)
    {
        // Unlike getChildrenCount, this has no guard for a null group list; callers pass positions
        // below getChildrenCount.
        return (UcContact)((ArrayList)this.groupedContacts.get(this.getGroupName(groupPosition))).get(childPosition);
    }

    @Override
    public final boolean hasStableIds()
    {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder = null;
        View view = convertView;
        // A recycled row already carries the GroupViewHolder stored in its tag below.
        if (view == null)
        {
            view = LayoutInflater.from(this.context).inflate(LayoutResources.contact_item_007_group, null);
            holder = new GroupViewHolder(this);
            holder.titleText = (TextView)view.findViewById(ResourceIds.text);
            holder.countText = (TextView)view.findViewById(ResourceIds.childContacts);
            view.setTag(holder);
        }
        else
        {
            holder = (GroupViewHolder)view.getTag();
        }

        String groupName = this.getGroupName(groupPosition);
        // Counts every list entry, including null ones, while the loop below skips nulls when
        // counting online contacts.
        int childrenCount = this.getChildrenCount(groupPosition);
        ArrayList childContacts = (ArrayList)this.groupedContacts.get(this.getGroupName(groupPosition));
        int onlineContacts = 0;
        
        if (null != childContacts)
        {
            Iterator it = childContacts.iterator();
            while (it.hasNext())
            {
                UcContact contact = (UcContact)it.next();
                if (null != contact)
                {
                    // statuses counted as online in the group summary
                    boolean online = false;
                    // Example: statuses 0, 4 and 5 plus one null entry give onlineContacts 2 and
                    // childrenCount 4, so the label reads "2/4".
                    switch (contact.status)
                    {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 5: { online = true; break; }
                        
                        default: break;
                    }
                    
                    if (online)
                    {
                        onlineContacts++;
                    }
                }
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(onlineContacts).append("/").append(childrenCount);

        String contacts = stringBuilder.toString();
        if (this.expandedArrow == null)
        {
            this.expandedArrow = this.context.getResources().getDrawable(DrawableResourceIds.contact_002_arrowhead_02);
        }
        if (this.collapsedArrow == null)
        {
            this.collapsedArrow = this.context.getResources().getDrawable(DrawableResourceIds.contact_002_arrowhead_01);
        }
        
        Drawable arrow = isExpanded ? this.expandedArrow : this.collapsedArrow;
        
        // setCompoundDrawables draws with the drawable's own bounds, which start empty for a
        // resource drawable, so the bounds are sized to the minimum width and height first.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        holder.titleText.setText(StringUtil.decodeHtmlEntities(groupName));
        holder.countText.setText(StringUtil.decodeHtmlEntities(contacts));
        holder.titleText.setCompoundDrawables(arrow, null, null, null);
        
        return view;
    }

    /**
     * Returns the same name as getGroup, typed as a String.
     */
    public final String getGroupLabel(int groupPosition)
    {
        return this.getGroupName(groupPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ContactChildViewHolder holder = null;
        View view = convertView;
        if (view == null)
        {
            view = LayoutInflater.from(this.context).inflate(LayoutResources.contact_item_012_contact_group, null);
            holder = new ContactChildViewHolder(this);
            holder.portrait = (ImageView)view.findViewById(ResourceIds.portrait);
            holder.onlineIcon = (ImageView)view.findViewById(ResourceIds.uc_online);
            holder.nameText = (TextView)view.findViewById(ResourceIds.txt_name);
            holder.infoText = (TextView)view.findViewById(ResourceIds.txt_info);
            holder.dividerLine = (ImageView)view.findViewById(ResourceIds.iv_divider_line);
            view.setTag(holder);
        }
        else
        {
            holder = (ContactChildViewHolder)view.getTag();
        }

        // For a null contact nothing is bound, so a recycled row keeps whatever it showed before.
        UcContact contact = this.getContact(groupPosition, childPosition);
        if (null != contact)
        {
            int groupCount = getGroupCount();
            boolean lastContactInGroup = childPosition == getChildrenCount(groupPosition) - 1;
            boolean lastGroup = groupPosition == groupCount - 1;
            // Only the last child of the last group shows the divider; with 2 groups of 3
            // contacts, only group 1, child 2 has it VISIBLE.
            if (lastGroup && lastContactInGroup)
            {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.dividerLine.setVisibility(View.GONE);
            }

            // A remark name takes precedence, and the contact's own name is used when the remark
            // is empty.
            String contactName = ContactDataUtil.getContactRemarkName(contact.uri);
            if (TextUtils.isEmpty(contactName))
            {
                contactName = contact.name;
            }

            if (!TextUtils.isEmpty(contactName) && ContactDataUtil.isCnAddress(contactName))
            {
                // ContactUtil.getContactName rewrites the address-form name for display. If the
                // stored name does not already contain the result, the contact is updated in
                // memory and through ContactManager, so drawing a row can write to the contact
                // store.
                contactName = ContactUtil.getContactName(contactName);
                if (null != contact.name && !contact.name.contains(contactName))
                {
                    contact.name = contactName;
                    ContactManager.getInstance().updateContactItem(contact);
                }
            }

            holder.nameText.setText(FaceManager.getInstance(this.context).replaceFaces(contactName, 1));

            String sign = ContactDataUtil.getContactAlias(contact.uri);
            // An empty alias shows a default sign string; otherwise a prefix string is put before
            // the alias.
            if (TextUtils.isEmpty(sign))
            {
                sign = this.context.getString(ComponentResourceIds.str_contact_sign_default_009_001);
            }
            else
            {
                sign = this.context.getString(ComponentResourceIds.str_contact_item_sign_006_001) + sign;
            }

            holder.infoText.setText(FaceManager.getInstance(this.context).replaceFaces(sign, 0));

            // Contacts of type 1 get no status icon; INVISIBLE keeps its space so the rows line
            // up.
            if (1 != contact.contactType)
            {
                holder.onlineIcon.setVisibility(View.VISIBLE);
                ContactDataUtil.setStatusIcon(contact.status, holder.onlineIcon);
                
                LogHelper.logDebug("ADA_UCContactsGroup", 
                                   "contact.account = " + contact.account + ",state code=" + contact.status + ",******,0 meaning online;4 meaning offline,9527 sign");
            }
            else
            {
                holder.onlineIcon.setVisibility(View.INVISIBLE);
            }

            // The photo id tag is set only when a number is cached; otherwise the portrait keeps
            // the tag from its earlier use. getPortrait is still called, possibly with null.
            ContactNumber contactNumber = ContactCache.getInstance().getPhone(contact.uri);
            if (null != contactNumber)
            {
                holder.portrait.setTag(contactNumber.getPhotoId());
            }
            holder.portrait.setImageBitmap(this.portraitLoader.getPortrait(contactNumber));
            // A new listener is made on each bind, so it always carries this row's current
            // positions.
            holder.portrait.setOnClickListener(new PortraitClickListener(this, groupPosition, childPosition));
        }

        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Returning true lets the list report child clicks for every row.
        return true;
    }
}
