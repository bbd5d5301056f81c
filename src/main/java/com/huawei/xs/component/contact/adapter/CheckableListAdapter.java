/*
 * Adds a checkbox to every row of the contact list and keeps the checked state as a list of
 * position keys. On each bind, the checkbox is set from that list, and fresh click listeners are
 * attached to the checkbox and to the whole row. Those listeners change checkedPositions and then
 * call sendClickEvent, which wraps the action, position and new checked flag in an Intent for the
 * registered listener.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

public class CheckableListAdapter extends NoOnlineIconAdapter
{
    public CheckableListAdapter(Context context, ArrayList localItems, ArrayList ucItems)
    {
        super(context, localItems, ucItems);
    }

    public final void setItems(ArrayList items)
    {
        this.items = items;
    }

    /**
     * The checked state is keyed by the row position as a decimal string, so position 3 becomes
     * "3". Every add, remove and contains on checkedPositions must use this form.
     */
    protected static String toKey(int position)
    {
        return String.valueOf(position);
    }

    /**
     * The adapter keeps the given list object itself, so later clicks add keys to and remove keys
     * from the caller's list.
     */
    public final void setCheckedPositions(ArrayList checkedPositions)
    {
        this.checkedPositions = checkedPositions;
    }

    @Override
    protected ContactViewHolder createHolder()
    {
        return new CheckBoxViewHolder(this);
    }

    @Override
    protected void bindViews(View convertView, ContactViewHolder holder)
    {
        super.bindViews(convertView, holder);

        // The checkbox is filled in only when the holder came from createHolder of this class or a
        // subclass.
        if(holder instanceof CheckBoxViewHolder)
        {
            ((CheckBoxViewHolder)holder).checkBox = (CheckBox)convertView.findViewById(ResourceIds.checkbox);
        }
    }

    @Override
    protected void bindContact(UcContact contact, int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        super.bindContact(contact, position, convertView, parent, holder);
        // Contact rows get their checkbox state and listeners after the parent has bound name,
        // subtitle and icon.
        bindCheckBoxRow(position, holder, convertView);
    }

    @Override
    protected final void bindObject(Object data, int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        super.bindObject(data, position, convertView, parent, holder);
        // Non-contact rows go through bindRow so that subclasses can attach different listeners to
        // them than to contact rows.
        bindRow(position, holder, convertView);
    }

    protected void bindRow(int position, ContactViewHolder holder, View convertView)
    {
        bindCheckBoxRow(position, holder, convertView);
    }

    protected void bindCheckBoxRow(int position, ContactViewHolder holder, View convertView)
    {
        CheckBoxViewHolder viewHolder = (CheckBoxViewHolder)holder;
        // ArrayList.contains scans the whole list, so each bind costs time in proportion to the
        // number of checked rows.
        boolean isChecked = checkedPositions.contains(String.valueOf(position));
        // The checkbox's view id is set to the row position.
        viewHolder.checkBox.setId(position);
        viewHolder.checkBox.setChecked(isChecked);
        // New listeners are made on every bind because row views are recycled. Each listener must
        // capture the position the view shows now, not the one it showed before.
        viewHolder.checkBox.setOnClickListener(new CheckableCheckBoxClickListener(this, position));
        convertView.setOnClickListener(new CheckableRowClickListener(this, viewHolder, position));
    }

    protected final void sendClickEvent(String action, int position, boolean isChecked)
    {
        // Without a listener, a click still changes checkedPositions but is reported to no one.
        if(this.listener != null)
        {
            // The Intent carries the action plus the extras "param_click_position" (int) and
            // "param_ischecked" (boolean).
            Intent intent = new Intent(action);
            intent.putExtra("param_click_position", position);
            intent.putExtra("param_ischecked", isChecked);
            this.listener.onIntentReceived(intent);
        }
    }

    /**
     * Because this is an ArrayList, it can hold the same key twice, and each remove call takes out
     * only one occurrence.
     */
    ArrayList<String> checkedPositions = new ArrayList<String>();
    /**
     * This is a separate list from the rows shown, replaced through setItems.
     * ExpandableCheckAdapter and its listeners search it with ContactUtil.containsContact and pass
     * it to the peer number adapter.
     */
    ArrayList<Object> items;

    @Override
    protected int getLayoutId()
    {
        // The layout must contain ResourceIds.checkbox, since bindViews looks that view up and
        // bindCheckBoxRow uses it without a null check.
        return LayoutResources.contact_item_003_contact_base_with_checkbox;
    }
}
