/*
 * Checkable contact list adapter whose rows carry a call button and an inline list of the
 * contact's peer numbers. Only one position at a time is marked as expanded. bindContact redraws
 * each recycled row from three pieces of shared state: expandedPosition, expandedView and
 * peerNumsCache, plus the base class's checked positions. CallExpandClickListener changes that
 * state when a row is tapped, and CallButtonClickListener handles the call button. The base
 * class's checkbox and row bindings are replaced by empty overrides.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.XSWNotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallContactAdapter
        extends CheckableListAdapter
{
    /**
     * Peer-number layout that is currently shown, kept so getContactCount can hide it before
     * another row expands; null when nothing is expanded.
     */
    View expandedView;

    // 当前已展开联系人的位置
    int expandedPosition = -1;

    // 各联系人本地的号码组
    HashMap<String, ArrayList<String>> peerNumsCache;

    /**
     * The number cache starts empty and is filled only by CallExpandClickListener when a row is
     * expanded.
     */
    public CallContactAdapter(Context context, ArrayList<UcContact> contacts,
                              ArrayList<String> selectedPhones)
    {
        super(context, contacts, selectedPhones);
        peerNumsCache = new HashMap<String, ArrayList<String>>();
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_item_006_contact_base_with_call_btn;
    }

    @Override
    protected final ContactViewHolder createHolder()
    {
        return new CallContactHolder(this);
    }

    @Override
    protected final void bindViews(View contentView, ContactViewHolder holder)
    {
        super.bindViews(contentView, holder);
        if (holder instanceof CallContactHolder)
        {
            CallContactHolder callHolder = (CallContactHolder) holder;
            callHolder.callButton = (Button) contentView.findViewById(ResourceIds.btn_call_contact);
            callHolder.peerLayout = contentView.findViewById(ResourceIds.layout2);
            callHolder.peerList = (XSWNotScrollListView) contentView
                    .findViewById(ResourceIds.lv_contact_peernums);
            // Each holder gets its own single-select number adapter with no items yet;
            // bindPeerList supplies the numbers when the row is expanded.
            callHolder.peerAdapter = new SingleSelectNumberAdapter(context, null);
            callHolder.peerList.setAdapter(callHolder.peerAdapter);
            // The listener captures this holder, so a recycled row's button reads whatever name
            // and subtitle the row shows at tap time.
            callHolder.callButton.setOnClickListener(new CallButtonClickListener(this, callHolder));
        }
    }

    @Override
    protected final void bindContact(UcContact contact, int position, View convertView,
                                     ViewGroup parent, ContactViewHolder holder)
    {
        boolean expaned;
        super.bindContact(contact, position, convertView, parent, holder);
        String number = contact.selectedPeerNum;
        // A chosen peer number survives only while this position is checked. For an unchecked row,
        // selectedPeerNum is cleared on the contact object itself, so the reset persists after the
        // row scrolls away.
        if (!checkedPositions.contains(String.valueOf(position)))
        {
            number = null;
        }
        contact.selectedPeerNum = number;
        // The subtitle shows the chosen number when there is one and the account otherwise; both
        // go through stripCnDomain.
        if (!TextUtils.isEmpty(contact.selectedPeerNum))
        {
            holder.subtitle.setText(ContactUtil.stripCnDomain(contact.selectedPeerNum));
        }
        else
        {
            holder.subtitle.setText(ContactUtil.stripCnDomain(contact.account));
        }
        holder.icon.setVisibility(View.GONE);
        CallContactHolder callHolder = (CallContactHolder) holder;
        // The comparison is against the shared position, so a view recycled from the expanded row
        // but now showing another position is collapsed.
        expaned = expandedPosition == position;
        callHolder.peerLayout.setVisibility(expaned ? View.VISIBLE : View.GONE);
        if (expaned)
        {
            // A recycled view can now hold the expanded position, so expandedView is re-pointed at
            // it. This lets getContactCount hide the view that is actually on screen.
            expandedView = callHolder.peerLayout;
            ArrayList<String> numbers;
            // Only the cache is consulted here, so numbers is null for an account that was never
            // expanded through the listener.
            numbers = peerNumsCache.get(contact.account);
            int selected = indexOfSelectedPeer(position, numbers);
            bindPeerList(numbers, callHolder.peerAdapter, selected);
        }
        // A fresh listener is created on each bind so that it captures this bind's position and
        // contact.
        convertView.setOnClickListener(new CallExpandClickListener(this, position, callHolder,
                contact, parent));
    }

    /**
     * Left empty so this adapter adds no checkbox binding of its own; bindRow below is emptied the
     * same way.
     */
    @Override
    protected final void bindCheckBoxRow(int position, ContactViewHolder holder, View convertView)
    {
        return;
    }

    @Override
    protected final void bindRow(int position, ContactViewHolder holder, View convertView)
    {
        return;
    }

    /**
     * Loads the numbers and the selected index (-1 marks none) into the row's number adapter. The
     * adapter's own items are passed as restrictedNumbers, and the list is then refreshed.
     */
    void bindPeerList(ArrayList<String> numbers, SingleSelectNumberAdapter adapter, int selected)
    {
        adapter.setItems(numbers);
        adapter.setSelectedPosition(selected);
        adapter.restrictedNumbers = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the tracked peer layout and drops the reference. expandedPosition is left unchanged;
     * callers reset it themselves.
     */
    public final void getContactCount()
    {
        if (null != expandedView)
        {
            expandedView.setVisibility(View.GONE);
            expandedView = null;
        }
    }

    /**
     * Returns the index in numbers of the contact's chosen peer number, or of its account when
     * none is chosen. It returns -1 when the position is unchecked, numbers is null or no entry
     * matches. Example: a checked row with an empty selectedPeerNum, account "a" and numbers
     * ["b","a"] gives 1.
     */
    int indexOfSelectedPeer(int position, ArrayList<String> numbers)
    {
        int result = -1;
        // 该项有勾选
        if (checkedPositions.contains(String.valueOf(position)))
        {
            // The contact is re-read through getItem(position) instead of being passed in, so this
            // method can be used from the click listener as well.
            Object item = getItem(position);
            if (item instanceof UcContact)
            {
                UcContact current = (UcContact) item;
                String selectedNumber = TextUtils.isEmpty(current.selectedPeerNum) ? current.account
                        : current.selectedPeerNum;
                // 检查选择的号码在不在列表中
                if (null != numbers && !TextUtils.isEmpty(selectedNumber))
                {
                    // 搜索
                    int count = numbers.size();
                    for (int i = 0; i < count; i++)
                    {
                        if (selectedNumber.equals(numbers.get(i)))
                        {
                            result = i;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }
}
