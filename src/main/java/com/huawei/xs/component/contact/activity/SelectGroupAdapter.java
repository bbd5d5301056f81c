/*
 * List adapter that shows ACT_UCSelectGroup's contact groups as rows, each with a checkable group
 * name and a divider. Rows are inflated once and then recycled through a SelectGroupItemHolder
 * kept as the view tag. Each bind reads the check state from the parent ListView, so check marks
 * follow the list's own choice state. setItems replaces the group list and triggers a redraw.
 */
package com.huawei.xs.component.contact.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

final class SelectGroupAdapter extends BaseAdapter
{

    private List items;
    final ACT_UCSelectGroup selectGroupActivity;

    public SelectGroupAdapter(ACT_UCSelectGroup act, List list)
    {
        selectGroupActivity = act;
        // A null or empty input becomes a new empty list, so the adapter starts non-null. setItems
        // may later store null, and getCount then reports zero rows.
        if (list == null || list.isEmpty())
        {
            items = new ArrayList();
        } else
        {
            items = list;
        }
    }

    public final void setItems(List list)
    {
        // The list is taken as given; the old one is left to whoever passed it in.
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int i)
    {
        // The index is not range-checked here; an index past the end throws from List.get.
        return items == null ? null : (ContactGroup)items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        SelectGroupItemHolder itemHolder;
        String groupName;
        if (view == null)
        {
            itemHolder = new SelectGroupItemHolder(this);
            view = LayoutInflater.from(selectGroupActivity.activity).inflate(LayoutResources.contact_item_006_group_select, null);
            itemHolder.divider = view.findViewById(ResourceIds.select_group_item_divide_line);
            itemHolder.checkedText = (CheckedTextView)view.findViewById(ResourceIds.select_group_item);
            view.setTag(itemHolder);
        } else
        {
            itemHolder = (SelectGroupItemHolder)view.getTag();
        }
        // no divider below the last item
        if (position == getCount() - 1)
        {
            itemHolder.divider.setVisibility(View.GONE);
        } else
        {
            itemHolder.divider.setVisibility(View.VISIBLE);
        }
        groupName = ((ContactGroup)items.get(position)).getGroupName();
        itemHolder.checkedText.setText(StringUtil.decodeHtmlEntities(groupName));
        // The cast requires parent to be the ListView itself.
        itemHolder.checkedText.setChecked(((ListView)parent).isItemChecked(position));
        return view;
    }
}
