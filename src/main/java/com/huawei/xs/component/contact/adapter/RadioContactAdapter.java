/*
 * Adapter for picking a single contact with radio-style rows. Each row's CheckedTextView is set on
 * every bind from the ListView's own checked state for that position. The adapter stores no
 * selection; choice tracking lives in the ListView.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.widget.XSWPhonePortraitImageView;

import java.util.ArrayList;

public final class RadioContactAdapter extends UcContactListAdapter
{
    public RadioContactAdapter(Activity activity, ArrayList contactList)
    {
        super(activity, contactList);
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_item_004_contact_base_with_radiobtn;
    }

    @Override
    protected final UcContactViewHolder createHolder(View contentView)
    {
        // All holder views are looked up here, so the radio layout must contain the portrait,
        // name, info, online and ctv_contact_item views.
        UcContactViewHolder holder = new RadioViewHolder(this);
        holder.portraitView = (XSWPhonePortraitImageView)contentView.findViewById(ResourceIds.portrait);
        holder.nameView = (TextView)contentView.findViewById(ResourceIds.txt_name);
        holder.infoView = (TextView)contentView.findViewById(ResourceIds.txt_info);
        holder.onlineView = (ImageView)contentView.findViewById(ResourceIds.uc_online);
        ((RadioViewHolder)holder).checkedText = (CheckedTextView)contentView.findViewById(ResourceIds.ctv_contact_item);
        return holder;
    }

    @Override
    protected final void bindItemView(int position, View contentView, ViewGroup parent, UcContactViewHolder holder, UcContact item)
    {
        // The parent binds name, info, portrait and online views first; only the check mark is
        // added here.
        super.bindItemView(position, contentView, parent, holder, item);
        // parent must be a ListView or this cast throws. isItemChecked returns false for every row
        // unless the ListView has a choice mode set.
        boolean isChecked = ((ListView)parent).isItemChecked(position);
        ((RadioViewHolder)holder).checkedText.setChecked(isChecked);
    }
}
