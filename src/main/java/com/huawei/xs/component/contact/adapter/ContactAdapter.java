/*
 * Shows a list of ContactSummary items in the native-contact row layout. getView inflates a row
 * once, keeps its views in a ContactSummaryViewHolder stored as the view's tag, and reuses that
 * holder for recycled rows. Each bind sets the portrait, a name with a fallback, and an optional
 * presence note with a highlighted part. A PhotoClickListener sends portrait clicks to whatever
 * IntentListener was given to setPhotoClickHandler. Clicks do nothing while that handler is null.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.contact.service.ContactImageLoader;
import com.huawei.xs.component.contact.widget.XSWContactHeaderView;
import com.huawei.xs.component.contact.widget.XSWPhonePortraitImageView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

public final class ContactAdapter extends BaseAdapter
{

    /**
     * PhotoClickListener reads this field when the click happens, so setting it later also affects
     * rows that are already bound.
     */
    IntentListener photoClickHandler;

    LayoutInflater inflater;

    /**
     * The caller's list is kept by reference. Its size and order decide both getCount and the row
     * each position shows.
     */
    List          contacts;
    
    private ContactImageLoader imageLoader;

    public ContactAdapter(Context context, List contacts)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contacts = contacts;
        this.context = context;
        imageLoader = new ContactImageLoader(this.context);
    }

    private Context context;

    public void setPhotoClickHandler(IntentListener clickHandler)
    {
        photoClickHandler = clickHandler;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return contacts.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return contacts.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position)
    {
        // The item id is the position, not the contact id, so it refers to a different contact
        // when the list changes.
        return position;
    }

    /**
     * One field is shared by every getView call, so it only ever holds the name of the last row
     * bound.
     */
    private String displayName = "";
    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ContactSummaryViewHolder holder;
        View view;
        if (convertView == null)
        {
            // The row is inflated with a null parent. A new holder is created only here, and
            // recycled rows get their holder back from the tag.
            view = inflater.inflate(LayoutResources.contact_item_008_native_contact,
                    null);
            holder = new ContactSummaryViewHolder(this);
            holder.photoView = (XSWPhonePortraitImageView) view.findViewById(ResourceIds.contact_photo);
            holder.headerView = (XSWContactHeaderView) view.findViewById(ResourceIds.iv_contact_header);
            holder.nameView = (TextView) view.findViewById(ResourceIds.name);
            holder.numberView = (TextView) view.findViewById(ResourceIds.number);
            holder.blogLayout = (LinearLayout) view.findViewById(ResourceIds.blog);
            view.setTag(holder);
        } else
        {
            view = convertView;
            holder = (ContactSummaryViewHolder) view.getTag();
        }

        holder.contactId = ((ContactSummary) contacts.get(position)).getContactId();

        ContactSummary contact = (ContactSummary) contacts.get(position);
        holder.photoView.setContactSummerySmall(contact);
        // A new listener is made on each bind so that it holds the contact now shown in this
        // recycled row.
        holder.photoView.setOnClickListener(new PhotoClickListener(this, contact));
        String name = contact.getDisplayName();
        // A null name is replaced by a string resource only when the contact id is not -1. When
        // the id is -1, the name is used as it is, even if null.
        if (holder.contactId != -1)
        {
            if (name == null)
            {
                displayName = context.getString(ComponentResourceIds.some_string);
            } else
            {
                displayName = name;
            }
        } else
        {
            displayName = name;
        }
       
        holder.nameView.setText(displayName);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        holder.nameView.setLayoutParams(lp);
        // The presence code and mode are used as the start and end of the highlight in the note.
        // For example, with note "Hi Bob", code 3 and mode 6, "Bob" is colored light blue. When
        // the two are equal, there is nothing to highlight and the number line is hidden.
        if (contact.getPresenceCode() != contact.getPresenceMode())
        {
            // When the note matches the name, ignoring case, the highlighted note replaces the
            // name and the number line is hidden. Otherwise the note is shown in the number line.
            boolean isShowName = name != null && name.equalsIgnoreCase(
                    contact.getPresenceNote());
            TextView tv = isShowName ? holder.nameView : holder.numberView;
            holder.numberView.setVisibility(isShowName ? View.GONE : View.VISIBLE);
            if (isShowName)
            {
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
                nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
                holder.nameView.setLayoutParams(nameParams);
            }
            SpannableString ss = new SpannableString(contact.getPresenceNote());
            // SpannableString.setSpan throws if the range falls outside the note, so the code and
            // mode must lie within its length.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                    ColorResources.lightblue)), contact.getPresenceCode(), contact
                    .getPresenceMode(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        } else
        {
            holder.numberView.setVisibility(View.GONE);
        }

        return view;
    }
}
