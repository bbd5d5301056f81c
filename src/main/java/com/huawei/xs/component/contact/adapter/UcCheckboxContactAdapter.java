/*
 * Adds a checked text view to each UC contact row. The check state comes from the ListView's own
 * checked-item state, not from the adapter, so the selection is kept by the list's choice mode.
 * The parent passed to getView must be a ListView, because bindItemView casts it to one.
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

public final class UcCheckboxContactAdapter extends UcContactListAdapter
{

    public UcCheckboxContactAdapter(Activity activity, ArrayList objects)
    {
        super(activity, objects);
    }

    protected int getLayoutId()
    {
        return LayoutResources.contact_item_003_contact_base_with_checkbox;
    }

    protected UcContactViewHolder createHolder(View view)
    {
        // The holder is built as a UcCheckboxViewHolder, so the cast on the next lines and in
        // bindItemView succeeds.
        UcContactViewHolder holder = new UcCheckboxViewHolder(this);
        holder.portraitView = (XSWPhonePortraitImageView) view.findViewById(ResourceIds.portrait);
        holder.nameView = (TextView) view.findViewById(ResourceIds.txt_name);
        holder.infoView = (TextView) view.findViewById(ResourceIds.txt_info);
        holder.onlineView = (ImageView) view.findViewById(ResourceIds.uc_online);
        ((UcCheckboxViewHolder) holder).checkedView = (CheckedTextView) view.findViewById(ResourceIds.ctv_contact_item);
        return holder;
    }

    protected void bindItemView(int position, View convertView, ViewGroup parent, UcContactViewHolder holder,
            UcContact contact)
    {
        super.bindItemView(position, convertView, parent, holder, contact);
        UcCheckboxViewHolder uch = (UcCheckboxViewHolder) holder;

        boolean check = false;
        // Casting parent throws ClassCastException if this adapter is used with anything other
        // than a ListView.
        ListView listView = (ListView) parent;
        if (listView.isItemChecked(position))
        {
            check = true;
        } else
        {
            check = false;
        }
        // The check state is set on every bind, because a recycled row would otherwise keep the
        // previous item's check mark.
        uch.checkedView.setChecked(check);
    }

}
