/*
 * Contact list where each contact row has a checkbox and an expandable panel that lists the
 * contact's peer numbers in a nested single-select list. Shared state is checkedPositions from the
 * parent, one open panel tracked by expandedView and expandedPosition, and a cache of numbers per
 * account. Contact rows get a PeerCheckListener on the checkbox and an ExpandListener on the row.
 * Other rows get a ContactCheckListener and a RowToggleListener. A choice made inside the panel
 * comes back through the PeerSelectionCallback set in bindPeerList, which updates the checked key,
 * the checkbox and the contact's selectedPeerNum.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.XSWNotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableCheckAdapter extends CheckableListAdapter
{
    public ExpandableCheckAdapter(Context context, ArrayList localItems, ArrayList ucItems)
    {
        super(context, localItems, ucItems);
    }

    @Override
    protected final int getLayoutId()
    {
        // The layout must hold the checkbox, the ResourceIds.layout2 panel and the
        // lv_contact_peernums list, because bindViews looks up all three.
        return LayoutResources.contact_item_003_contact_base_with_checkbox_001;
    }

    @Override
    protected final ContactViewHolder createHolder()
    {
        return new ExpandableViewHolder(this);
    }

    @Override
    protected void bindViews(View convertView, ContactViewHolder holder)
    {
        super.bindViews(convertView, holder);

        if(holder instanceof ExpandableViewHolder)
        {
            ExpandableViewHolder viewHolder = (ExpandableViewHolder)holder;
            viewHolder.checkBox = (CheckBox)convertView.findViewById(ResourceIds.checkbox);
            viewHolder.expandedView = convertView.findViewById(ResourceIds.layout2);
            viewHolder.peerList = (XSWNotScrollListView)convertView.findViewById(ResourceIds.lv_contact_peernums);

            // Each holder gets its own peer adapter, created with no items and filled later by
            // bindPeerList when its row is expanded.
            viewHolder.peerAdapter = new SingleSelectNumberAdapter(this.context, null);
            viewHolder.peerList.setAdapter(viewHolder.peerAdapter);
        }
    }

    @Override
    protected final void bindContact(UcContact contact, int position, View convertView, ViewGroup parent, ContactViewHolder holder)
    {
        // The parent call ends in bindCheckBoxRow, which this class overrides, so the checkbox
        // gets a PeerCheckListener rather than the parent's listeners.
        super.bindContact(contact, position, convertView, parent, holder);

        // Unchecked rows drop the peer number chosen before
        contact.selectedPeerNum = !checkedPositions.contains(String.valueOf(position)) ? null : contact.selectedPeerNum;
        // A checked row with a chosen peer number shows that number; otherwise the row shows the
        // account. Both go through stripCnDomain.
        if (!TextUtils.isEmpty(contact.selectedPeerNum))
        {
            holder.subtitle.setText(ContactUtil.stripCnDomain(contact.selectedPeerNum));
        }
        else
        {
            holder.subtitle.setText(ContactUtil.stripCnDomain(contact.account));
        }

        // For contactType 1 the subtitle is replaced by the display name cached for the contact's
        // uri, or by the custom_contact string when none is cached.
        if(contact.contactType == 1)
        {
            String displayName = ContactCache.getInstance().getDisplayName(contact.uri);
            if(displayName != null)
            {
                holder.subtitle.setText(ContactUtil.stripCnDomain(displayName));
            }
            else
            {
                holder.subtitle.setText(ComponentResourceIds.custom_contact);
            }
        }

        holder.icon.setVisibility(View.GONE);

        ExpandableViewHolder viewHolder = (ExpandableViewHolder)holder;
        // Only the row at expandedPosition shows its panel, and recycled views for every other row
        // hide it. With expandedPosition at -1, all panels are hidden.
        boolean hasExpanded = (this.expandedPosition == position);
        viewHolder.expandedView.setVisibility(hasExpanded ? View.VISIBLE : View.GONE);

        if(hasExpanded)
        {
            // This points expandedView at the view now showing this row, so getContactCount later
            // hides the view actually on screen.
            this.expandedView = viewHolder.expandedView;
            // The numbers come only from the cache that ExpandListener fills. If getNumbers gave
            // null at expand time, nothing is cached and the panel is bound with a null list.
            ArrayList<String> peerNums = this.peerNumsByAccount.get(contact.account);
            int selectedPosition = findSelectedPeerIndex(position, peerNums);
            bindPeerList(peerNums, viewHolder.peerAdapter, viewHolder.checkBox, position, selectedPosition);
        }

        // For contact rows this is the only row click listener, because the overridden
        // bindCheckBoxRow does not set one.
        convertView.setOnClickListener(new ExpandListener(this, position, viewHolder, contact, parent));
    }

    @Override
    protected final void bindCheckBoxRow(int position, ContactViewHolder holder, View convertView)
    {
        ExpandableViewHolder viewHolder = (ExpandableViewHolder)holder;
        boolean isChecked = checkedPositions.contains(String.valueOf(position));
        viewHolder.checkBox.setId(position);
        viewHolder.checkBox.setChecked(isChecked);
        // Unlike the parent version, no row click listener is set here; bindContact sets an
        // ExpandListener right after this call returns.
        viewHolder.checkBox.setOnClickListener(new PeerCheckListener(this, viewHolder, position));
    }

    @Override
    protected final void bindRow(int position, ContactViewHolder holder, View convertView)
    {
        // Non-contact rows keep a plain checkbox without a panel. Both of their listeners refuse a
        // check when the subtitle is already in items.
        CheckBoxViewHolder viewHolder = (CheckBoxViewHolder)holder;
        boolean isChecked = checkedPositions.contains(String.valueOf(position));
        viewHolder.checkBox.setId(position);
        viewHolder.checkBox.setChecked(isChecked);
        viewHolder.checkBox.setOnClickListener(new ContactCheckListener(this, viewHolder, position));
        convertView.setOnClickListener(new RowToggleListener(this, viewHolder, position));
    }

    /**
     * Fills the row's peer adapter with the numbers, the preselected index and the restricted
     * list, then redraws it. It then replaces the adapter's selection listener with one bound to
     * this row's position, checkbox and number list.
     */
    void bindPeerList(ArrayList<String> peerNums, SingleSelectNumberAdapter peerAdapter, CheckBox checkBox, int position, int selectedPosition)
    {
        peerAdapter.setItems(peerNums);
        peerAdapter.setSelectedPosition(selectedPosition);
        // The adapter's items list is shared by reference, not copied.
        peerAdapter.restrictedNumbers = ExpandableCheckAdapter.this.items;
        peerAdapter.notifyDataSetChanged();
        peerAdapter.selectionListener = new PeerSelectionCallback(this, peerAdapter, checkBox, position, peerNums);
    }

    /**
     * Hides the panel currently open, if any, and forgets its view. expandedPosition is left for
     * the caller to set.
     */
    public final void getContactCount()
    {
        if(this.expandedView != null)
        {
            this.expandedView.setVisibility(View.GONE);
            this.expandedView = null;
        }
    }

    /**
     * Returns -1 if the row is unchecked or is not a UcContact. For contactType 1 it returns 0 if
     * the list has numbers and -1 if not. Otherwise it returns the index of selectedPeerNum, or of
     * the account when selectedPeerNum is empty. For example, with a checked row, an empty
     * selectedPeerNum, account "x" and numbers ["y", "x"], the result is 1.
     */
    int findSelectedPeerIndex(int position, ArrayList<String> peerNums)
    {
        int selectedPosition = -1;

        if(!checkedPositions.contains(String.valueOf(position)))
        {
            return selectedPosition;
        }

        Object contact = getItem(position);
        if(!(contact instanceof UcContact))
        {
            return selectedPosition;
        }

        UcContact ucContact = (UcContact)contact;
        if(ucContact.contactType == 1)
        {
            return peerNums == null || peerNums.size() == 0 ? -1 : 0;
        }

        String number;
        String defaultSubtitle = ucContact.selectedPeerNum;
        if(TextUtils.isEmpty(defaultSubtitle))
        {
            number = ucContact.account;
        }
        else
        {
            number = defaultSubtitle;
        }

        // A null list or an empty number skips the search, so the result stays -1.
        if(peerNums != null && !TextUtils.isEmpty(number))
        {
            int count = peerNums.size();
            // The first equal entry wins if a number appears more than once.
            for(int i = 0; i < count; i++)
            {
                if(number.equals(peerNums.get(i)))
                {
                    selectedPosition = i;
                    break;
                }
            }
        }

        return selectedPosition;
    }

    /**
     * The panel view of the open row, or null when no panel is open.
     */
    View expandedView;

    /**
     * -1 means no row is expanded.
     */
    int expandedPosition = -1;
    /**
     * Number lists keyed by account, filled by ExpandListener and read when a row is rebound while
     * expanded.
     */
    HashMap<String, ArrayList<String> > peerNumsByAccount = new HashMap<String, ArrayList<String> >();
}
