/*
 * Shows a list of UcContact items. Each row has a portrait, a status icon, a name line and an info
 * line. getView inflates getLayoutId, builds views with createHolder, binds the common fields and
 * calls the bindItemView hook last, so subclasses such as UcCheckboxContactAdapter can add to the
 * row. Portrait clicks go through UcContactPortraitClickListener to portraitClickHandler, carrying
 * the row position.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.widget.XSWPhonePortraitImageView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;

public class UcContactListAdapter extends BaseAdapter
{
    public UcContactListAdapter(Context context, ArrayList contactIds)
    {
        // A null list is replaced by an empty one, so getCount and getContact never see null. A
        // list that is given is kept by reference, not copied.
        if (contactIds != null)
        {
            this.items = contactIds;
        } else
        {
            items = new ArrayList();
        }
        this.context = context;
    }

    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    
    public Object getItem(int position)
    {
       return getContact(position);
    }
    
    
    
    /**
     * Every element must be a UcContact, because getContact casts each item it returns.
     */
    protected ArrayList  items;
    
    public final UcContact getContact(int position)
    {
        return (UcContact) items.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position)
    {
        // The item id is the position, so it does not stay with a contact when the list changes.
        return position;
    }

    private Context context;

    protected int getLayoutId()
    {
        return LayoutResources.contact_item_001_contact_base;
    }

    protected UcContactViewHolder createHolder(View view)
    {
        UcContactViewHolder holder = new UcContactViewHolder(this);
        holder.portraitView = (XSWPhonePortraitImageView) view.findViewById(ResourceIds.portrait);
        holder.onlineView = (ImageView) view.findViewById(ResourceIds.uc_online);
        holder.nameView = (TextView) view.findViewById(ResourceIds.txt_name);
        holder.infoView = (TextView) view.findViewById(ResourceIds.txt_info);
        return holder;
    }

    protected void bindItemView(int position, View convertView, ViewGroup parent, UcContactViewHolder holder, UcContact contact)
    {
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        UcContactViewHolder holder;
        if (convertView == null)
        {
            // A new holder is made only when a row is inflated. Recycled rows reuse the one kept
            // in their tag.
            view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            holder = createHolder(view);
            view.setTag(holder);
        } else
        {
            view = convertView;
            holder = (UcContactViewHolder) view.getTag();
        }
        UcContact contact = getContact(position);
        holder.contactId = contact.id;
        // The name line joins the name and account with a space, so "Ann" and "1001" give "Ann
        // 1001". A null name shows as "null 1001", because of how Java joins strings.
        holder.nameView.setText(contact.name+" "+contact.account);
        holder.infoView.setText(contact.name);
        // Statuses 0, 1, 2, 3 and 5 show the online drawable, status 4 shows the offline drawable,
        // and any other value shows the leave drawable.
        switch (contact.status)
        {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 5: // '\005'
            holder.onlineView.setImageResource(DrawableResourceIds.main_002_online);
            LogHelper.logDebug("XSPUCContactsListAdapter", "contact.account = "
					+contact.account+",state code="+contact.status +",******,0 meaning online;4 meaning offline,9527 sign");
            break;

        case 4: // '\004'
            holder.onlineView.setImageResource(DrawableResourceIds.main_002_offline);
            LogHelper.logDebug("XSPUCContactsListAdapter", "contact.account = "
					+contact.account+",state code="+contact.status +",******,0 meaning online;4 meaning offline,9527 sign");
            break;

        default:
            holder.onlineView.setImageResource(DrawableResourceIds.main_002_leave);
            LogHelper.logDebug("XSPUCContactsListAdapter", "contact.account = "
					+contact.account+",state code="+contact.status +",******,0 meaning online;4 meaning offline,9527 sign");
            break;
        }
        holder.portraitView.setPeerNumSmall(contact.account);
        holder.portraitView
                .setOnClickListener(new UcContactPortraitClickListener(this, position));
        bindItemView(position, view, parent, holder, contact);
        return view;
    }

    /**
     * This field is package-private and is read by UcContactPortraitClickListener when a click
     * happens. While it is null, portrait clicks do nothing.
     */
    IntentListener portraitClickHandler;

}
