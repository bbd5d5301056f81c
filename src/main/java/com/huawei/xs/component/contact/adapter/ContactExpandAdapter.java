/*
 * Checkable contact list adapter whose rows expand to list the contact's numbers through a
 * CallNumberAdapter. Expand and collapse image buttons swap visibility to show the state.
 * ExpandClickListener, attached to the row and to both buttons, updates the shared expandedHolder,
 * expandedPosition and peerNumsCache. bindContact reapplies that state to recycled rows. The
 * subtitle text depends on the contact's contactType.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.XSWNotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class ContactExpandAdapter
        extends CheckableListAdapter
{
    // 当前已展开联系人的holder引用
    ExpandViewHolder expandedHolder;

    // 当前已展开联系人的位置
    int expandedPosition = -1;

    // 各联系人本地的号码组
    HashMap<String, ArrayList<String>> peerNumsCache;

    /**
     * The number cache starts empty and is filled only by ExpandClickListener when a row is
     * expanded.
     */
    public ContactExpandAdapter(Context context, ArrayList<UcContact> contacts,
                                ArrayList<String> selectedPhones)
    {
        super(context, contacts, selectedPhones);
        peerNumsCache = new HashMap<String, ArrayList<String>>();
    }

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.contact_item_007_contact_base_with_expand_button;
    }

    @Override
    protected final ContactViewHolder createHolder()
    {
        return new ExpandViewHolder(this);
    }

    @Override
    protected final void bindViews(View contentView, ContactViewHolder holder)
    {
        super.bindViews(contentView, holder);
        ExpandViewHolder expandHolder;
        if (holder instanceof ExpandViewHolder)
        {
            expandHolder = (ExpandViewHolder) holder;
            expandHolder.expandButton = (ImageButton) contentView.findViewById(ResourceIds.btn_expand);
            expandHolder.collapseButton = (ImageButton) contentView.findViewById(ResourceIds.btn_collapse);
            expandHolder.peerLayout = contentView.findViewById(ResourceIds.layout2);
            expandHolder.peerList = (XSWNotScrollListView) contentView
                    .findViewById(ResourceIds.lv_contact_peernums);
            // Each holder gets its own CallNumberAdapter with no numbers; bindPeerList fills it
            // when the row is expanded.
            expandHolder.peerAdapter = new CallNumberAdapter(context, null);
            expandHolder.peerList.setAdapter(expandHolder.peerAdapter);
        }
    }

    @Override
    protected final void bindContact(UcContact contact, int position, View convertView,
                                     ViewGroup parent, ContactViewHolder holder)
    {
        boolean expaned;
        ExpandViewHolder expandHolder;
        super.bindContact(contact, position, convertView, parent, holder);
        // Type 1 shows the display name that ContactCache holds for the contact's uri; if that is
        // null, the subtitle is not set here. Every other type shows a trimmed form of the
        // account.
        switch (contact.contactType)
        {
            case 1:
                String number = ContactCache.getInstance().getDisplayName(contact.uri);
                if (null != number)
                {
                    holder.subtitle.setText(ContactUtil.stripCnDomain(number));
                }
                break;
            default:
                // 匹配的号码只显示@之前的部分
                TextView textView = holder.subtitle;
                String sipAdd = contact.account;
                // An empty or null account gives an empty subtitle.
                if (!TextUtils.isEmpty(sipAdd))
                {
                    // Only accounts matching this pattern (an "@" followed later by any character
                    // and then "cn" at the end) are trimmed; any other non-empty account is shown
                    // unchanged.
                    if (Pattern.matches("(.*)@(.*).cn", sipAdd))
                    {
                        sipAdd = ContactUtil.stripSipPrefix(sipAdd);
                        if (!TextUtils.isEmpty(sipAdd))
                        {
                            int index = sipAdd.indexOf("@");
                            if (-1 != index)
                            {
                                sipAdd = sipAdd.substring(0, index);
                            }
                            else
                            {
                                sipAdd = "";
                            }
                        }
                        else
                        {
                            sipAdd = "";
                        }
                    }
                }
                else
                {
                    sipAdd = "";
                }
                textView.setText(sipAdd);
                break;
        }
        // Comparing with the shared position collapses views recycled from the expanded row that
        // now show another position.
        expaned = expandedPosition == position;
        expandHolder = (ExpandViewHolder) holder;
        expandHolder.peerLayout.setVisibility(expaned ? View.VISIBLE : View.GONE);
        if (expaned)
        {
            // The tracked holder is re-pointed at this recycled holder so getContactCount
            // collapses the row actually on screen.
            expandedHolder = expandHolder;
            ArrayList<String> numbers;
            // Only the cache is consulted, so numbers is null for an account never expanded
            // through the listener.
            numbers = peerNumsCache.get(contact.account);
            int selected = indexOfSelectedPeer(position, numbers);
            bindPeerList(numbers, expandHolder.peerAdapter);
        }
        // The row, the collapse button and the expand button all get the same toggle, each with
        // its own listener instance capturing this bind's position and contact.
        convertView.setOnClickListener(new ExpandClickListener(this, position, expandHolder,
                contact, parent));
        expandHolder.collapseButton.setOnClickListener(new ExpandClickListener(this, position,
                expandHolder, contact, parent));
        expandHolder.expandButton.setOnClickListener(new ExpandClickListener(this, position,
                expandHolder, contact, parent));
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
     * Assigns the numbers and the adapter's own items straight to the CallNumberAdapter fields,
     * then refreshes the list.
     */
    void bindPeerList(ArrayList<String> numbers, CallNumberAdapter adapter)
    {
        adapter.numbers = numbers;
        adapter.extraItems = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Collapses the tracked row: it hides the peer layout, shows the expand button, hides the
     * collapse button and drops the reference. expandedPosition is left for callers to reset.
     */
    public final void getContactCount()
    {
        if (null != expandedHolder)
        {
            expandedHolder.peerLayout.setVisibility(View.GONE);
            View expand = expandedHolder.expandButton;
            View collapse = expandedHolder.collapseButton;
            expand.setVisibility(View.VISIBLE);
            collapse.setVisibility(View.GONE);
            expandedHolder = null;
        }
    }

    /**
     * Returns the index in numbers of the contact's chosen number, or of its account when none is
     * chosen. It returns -1 for an unchecked position, null numbers or no match. Example: checked,
     * selectedPeerNum "x", numbers ["y","x","z"] gives 1.
     */
    int indexOfSelectedPeer(int position, ArrayList<String> numbers)
    {
        int result = -1;
        // 该项有勾选
        if (checkedPositions.contains(String.valueOf(position)))
        {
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
