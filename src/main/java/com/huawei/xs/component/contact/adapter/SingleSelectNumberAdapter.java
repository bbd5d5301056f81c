/*
 * Lists number strings, one checkbox per row, and allows at most one selected row, stored as
 * selectedPosition with -1 for none. bindView checks only the row at that position and attaches a
 * CheckBoxClickListener and a RowClickListener. Those listeners update selectedPosition and
 * selectedCheckBox, call notifyDataSetChanged so every row rebinds, then notify the
 * SelectionListener. Numbers found in restrictedNumbers cannot be selected.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.util.ArrayList;

public final class SingleSelectNumberAdapter extends BaseViewAdapter
{
    ArrayList items;
    /**
     * The click listeners look up a row's number here with ContactUtil.containsContact before
     * selecting it.
     */
    ArrayList restrictedNumbers;
    Context context;
    /**
     * While this is null, selection changes are not reported.
     */
    SelectionListener selectionListener;
    int selectedPosition;
    /**
     * Box of the selected row, set in bindView and by the click listeners; null when nothing is
     * selected.
     */
    CheckBox selectedCheckBox;

    public SingleSelectNumberAdapter(Context context, ArrayList restricted)
    {
        this.selectedPosition = -1;
        this.context = context;
        this.restrictedNumbers = restricted;
        // Starts with no items, so getCount returns 0.
        this.setItems(null);
    }

    @Override
    protected final ViewHolder createViewHolder(View view)
    {
        NumberViewHolder holder = new NumberViewHolder(this);
        holder.checkBox = (CheckBox)view.findViewById(ResourceIds.cbk_peernum);
        holder.numberText = (TextView)view.findViewById(ResourceIds.tv_peernum);
        holder.underline = view.findViewById(ResourceIds.view_underline);
        return holder;
    }

    @Override
    protected final Context getContext()
    {
        return this.context;
    }

    @Override
    public final int getCount()
    {
        return null == this.items ? 0 : this.items.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    private String getNumberAt(int position)
    {
        return (String)this.items.get(position);
    }

    @Override
    public final Object getItem(int position)
    {
        return this.getNumberAt(position);
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_item_019_contact_number_single_select;
    }

    public final void setItems(ArrayList items)
    {
        // Clears selectedCheckBox; selectedPosition is not touched here.
        this.items = items;
        this.selectedCheckBox = null;
    }

    public final int getSelectedPosition()
    {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
    }

    @Override
    protected final void bindView(int position, View view, ViewGroup parent, ViewHolder h)
    {
        NumberViewHolder holder = (NumberViewHolder)h;
        String item = this.getNumberAt(position);
        holder.numberText.setText(ContactUtil.stripCnDomain(item));
        // With selectedPosition 2, row 2 is checked and every other row is unchecked, which is how
        // a new selection clears the old one.
        boolean selected = position == this.selectedPosition;
        // The click listeners read this tag for the restricted-number check.
        holder.checkBox.setTag(item);
        holder.checkBox.setChecked(selected);
        if (selected)
        {
            this.selectedCheckBox = holder.checkBox;
        }
        // New listeners are made on each bind, so a recycled row's listeners carry its current
        // position.
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
        view.setOnClickListener(new RowClickListener(this, holder, position));
        boolean lastItem = position == this.getCount() - 1;
        holder.underline.setVisibility(lastItem ? View.GONE : View.VISIBLE);
    }
}
