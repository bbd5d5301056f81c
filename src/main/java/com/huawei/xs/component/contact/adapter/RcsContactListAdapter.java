/*
 * Shows a list of ContactNumber items as RCS contact rows. getView uses a template: it inflates
 * getLayoutId, builds views with createHolder, binds the avatar, name, number, presence note and
 * portrait listener, and calls the bindItemView hook last. Subclasses override the three hooks to
 * change the layout, hold more views and bind more fields. The hooks must agree on the holder
 * type, because getView stores the holder from createHolder as the view tag and passes that same
 * holder to bindItemView.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.contact.util.ContactImageUtil;

import java.util.List;

public class RcsContactListAdapter extends BaseAdapter
{
    public RcsContactListAdapter(Activity activity, List objects)
    {
        this.activity = activity;
        items = objects;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Subclasses override this together with createHolder, because the ids looked up in
     * createHolder must exist in this layout.
     */
    protected int getLayoutId()
    {
        return LayoutResources.contact_item_014_account_rcs;
    }

    protected RcsContactViewHolder createHolder(View view)
    {
        RcsContactViewHolder holder = new RcsContactViewHolder(this);
        holder.portraitView = (ImageView) view.findViewById(ResourceIds.portrait);
        holder.nameView = (TextView) view.findViewById(ResourceIds.name);
        holder.numberView = (TextView) view.findViewById(ResourceIds.number);
        holder.blogLayout = (LinearLayout) view.findViewById(ResourceIds.blog);
        return holder;
    }

    /**
     * The base hook does nothing. It runs after all the common binding, so whatever a subclass
     * sets here takes precedence.
     */
    protected void bindItemView(int position, View convertView, ViewGroup parent,
            RcsContactViewHolder holder, ContactNumber contactNumber)
    {
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public int getCount()
    {
        return items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position)
    {
        return items.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position)
    {
        // The item id comes from the ContactNumber, so every element of items must be a
        // ContactNumber or this cast fails.
        return ((ContactNumber) items.get(position)).getId();
    }
    
    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
        RcsContactViewHolder holder;
        if(convertView == null)
        {
            // A new holder is made only when a row is inflated. Recycled rows reuse the one kept
            // in their tag.
            view = inflater.inflate(getLayoutId(), null);
            holder = createHolder(view);
            view.setTag(holder);
        }else
        {
            view = convertView;
            holder = (RcsContactViewHolder) view.getTag();
        }
        holder.contactId = ((ContactNumber) items.get(position)).getPhotoId();
        ContactNumber contactNumber = (ContactNumber) items.get(position);
        
        ContactImageUtil.setAvatarImage(contactNumber, 0.0F, holder.portraitView,
                activity);
        
        // The name falls back in steps. First comes the display name found for the dialable
        // number, then the normalized number, and if both are empty, the unknown-name string
        // resource.
        String name = ContactInfoUtil.getDisplayNameOrNull(contactNumber
                .getDialableNumber());
        if (TextUtils.isEmpty(name))
        {
            name = contactNumber.getNormalizedNumber();
        }
        if (TextUtils.isEmpty(name))
        {
            holder.nameView
                    .setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
        } else
        {
            holder.nameView.setText(name);
        }
        holder.numberView.setText(contactNumber.getNumber());

        // As in ContactAdapter, the presence code and mode mark the start and end of the
        // light-blue part of the note. When they are equal, the number line is hidden.
        if (contactNumber.getPresenceCode() != contactNumber.getPresenceMode())
        {
            // The note is compared, ignoring case, with the normalized number rather than with the
            // display name.
            boolean isShowName = contactNumber.getNormalizedNumber()
                    .equalsIgnoreCase(contactNumber.getPresenceNote());
            TextView tv = isShowName ? holder.nameView : holder.numberView;
            holder.numberView.setVisibility(isShowName ? View.GONE : View.VISIBLE);
            // The vertical-centering rule is added when the name stands alone and removed with
            // value 0 otherwise. This is needed because a recycled row may still have the rule
            // from its last bind.
            if (isShowName)
            {
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
                nameParams.addRule(RelativeLayout.CENTER_VERTICAL);
                holder.nameView.setLayoutParams(nameParams);
            } else
            {
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
                nameParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                holder.nameView.setLayoutParams(nameParams);
            }
            SpannableString ss = new SpannableString(contactNumber
                    .getPresenceNote());
            ss.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(
                            ColorResources.lightblue)), contactNumber
                            .getPresenceCode(), contactNumber.getPresenceMode(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
        } else
        {
            holder.numberView.setVisibility(View.GONE);
        }
        // A new listener is made on each bind so that it carries this row's current position.
        holder.portraitView.setOnClickListener(new RcsPortraitClickListener(
                this, position, (byte) 0));
        
        bindItemView(position, view, parent, holder, contactNumber);
        return view;
    }

    private LayoutInflater inflater;

    private List        items;

    private Activity       activity;
}
