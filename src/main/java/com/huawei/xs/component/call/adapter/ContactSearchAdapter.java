/*
 * Shows contact search results, one ContactNumber per row with a name and a number. getView takes
 * the name from ContactInfoUtil, or uses the normalized number when none is found. When the
 * presence code and mode differ, it shows the presence note in either the name or the number row,
 * with the range between code and mode coloured light blue. Each row's more button gets a
 * ContactClickListener bound to that contact.
 */
package com.huawei.xs.component.call.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

public final class ContactSearchAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference; null makes getCount return 0. setContacts swaps the list without
     * notifying, so callers must call notifyDataSetChanged.
     */
    private List contacts; // 联系人queryBuffer

    public ContactSearchAdapter(Context context, List contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    private ContactNumber getContact(int position) {
        return (ContactNumber) contacts.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    IntentListener listener;

    public void setListener(IntentListener listener) {
        this.listener = listener;
    }

    public void setContacts(List contacts) {
        this.contacts = contacts;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {//获得联系人列表ContactItem                    
        ContactViewHolder holder;
        if (contentView == null) {
            holder = new ContactViewHolder();
            contentView = LayoutInflater.from(context).inflate(LayoutResources.contact_item_010_phone_search_rs, null);
            holder.nameText = (TextView) contentView.findViewById(ResourceIds.contact_name);
            holder.numberText = (TextView) contentView.findViewById(ResourceIds.contact_number);
            holder.moreButton = (ImageView) contentView.findViewById(ResourceIds.contact_more);
            contentView.setTag(holder);
        } else {
            holder = (ContactViewHolder) contentView.getTag();
        }
        if (contacts.size() == 0) {
            return null;
        } else {
            ContactNumber contact = getContact(position);
            String displayName = ContactInfoUtil.getDisplayNameOrNull(contact.getDialableNumber());
            
            // Names that are found are shortened to their user part; otherwise the normalized
            // number is shown.
            displayName = TextUtils.isEmpty(displayName) ? contact.getNormalizedNumber(): ContactInfoUtil.extractUserPart(displayName);
            holder.nameText.setText(displayName);
            holder.numberText.setText(contact.getNumber());
            
            int mode = contact.getPresenceCode();
        	// Code and mode serve as the span's start and end in the presence note, so they must
        	// satisfy 0 ≤ code ≤ mode ≤ note length, or setSpan throws. For note 12345 with code 1
        	// and mode 3, the characters 23 turn blue. Equal values skip highlighting and keep the
        	// plain texts.
        	if (mode != contact.getPresenceMode()) {
        		TextView showText;
        		// The highlighted note replaces the name when it equals the normalized number,
        		// ignoring case, and replaces the number otherwise.
        		if(contact.getNormalizedNumber().equalsIgnoreCase(contact.getPresenceNote())){
        			showText = holder.nameText;
        		}else{
        			showText = holder.numberText;
        		}
        		SpannableString ss = new SpannableString(contact.getPresenceNote());
        		ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(context.getResources().getColor(ColorResources.lightblue));
        		ss.setSpan(blueColorSpan, contact.getPresenceCode(), contact.getPresenceMode(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        		showText.setText(ss);
        	}

            // Set again on every bind, so a recycled row's button targets the current contact.
            holder.moreButton.setOnClickListener(new ContactClickListener(this, contact));
        }
        
        return contentView;
    }
    
}
