/*
 * Backs a list of number strings where each row shows a number and a call button. BaseViewAdapter
 * asks this class for the layout and the view holder, then calls bindView to fill each row.
 * bindView hands each row's tap to a NumberCallClickListener. While numbers is null the list
 * reports zero rows.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.component.contact.util.ContactUtil;

import java.util.ArrayList;

public final class CallNumberAdapter extends BaseViewAdapter
{
    /**
     * getNumberAt casts each element to String, so only strings may be stored here.
     */
    ArrayList numbers;
    ArrayList extraItems;
    Context context;

    /**
     * The restricted argument is not kept, and numbers starts out null.
     */
    public CallNumberAdapter(Context context, ArrayList restricted)
    {
        this.context = context;
        this.numbers = null;
    }

    @Override
    protected final ViewHolder createViewHolder(View view)
    {
        // The views are looked up once per inflated row and kept in the holder, so bindView does
        // not search the layout again.
        CallNumberViewHolder holder = new CallNumberViewHolder(this);
        holder.callButton = (Button)view.findViewById(ResourceIds.button_call);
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
        return null == this.numbers ? 0 : this.numbers.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    private String getNumberAt(int position)
    {
        return (String)this.numbers.get(position);
    }

    @Override
    public final Object getItem(int position)
    {
        return this.getNumberAt(position);
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_item_021_contact_number_single_select_call;
    }

    @Override
    protected final void bindView(int position, View view, ViewGroup parent, ViewHolder h)
    {
        CallNumberViewHolder holder = (CallNumberViewHolder)h;
        String item = this.getNumberAt(position);
        // The label shows the number after ContactUtil.stripCnDomain, while the click listener
        // gets the unchanged item.
        holder.numberText.setText(ContactUtil.stripCnDomain(item));
        holder.callButton.setOnClickListener(new NumberCallClickListener(this, item, holder));
        // Hides the divider under the last row only: with 3 numbers, position 2 gets its underline
        // GONE and positions 0 and 1 keep it VISIBLE.
        boolean lastItem = position == this.getCount() - 1;
        holder.underline.setVisibility(lastItem ? View.GONE : View.VISIBLE);
    }
}
