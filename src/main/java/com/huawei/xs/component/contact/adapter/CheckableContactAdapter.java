/*
 * Adds a checkbox to each presence contact row and keeps the selection as a list of contact-number
 * ids. Callers change the selection through addSelectedId and removeSelectedId. The inherited
 * getView then calls bindItemView, which ticks the checkbox by asking isSelected whether the row's
 * ContactNumber id is in the list.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class CheckableContactAdapter extends PresenceContactAdapter
{

    public CheckableContactAdapter(Activity activity, List objects)
    {
        super(activity, objects);
    }

    /**
     * The list is created on the first add. Ids are not checked for duplicates, so adding an id
     * twice stores it twice.
     */
    public final void addSelectedId(long id)
    {
        if (selectedIds == null)
            selectedIds = new ArrayList();
        selectedIds.add(Long.valueOf(id));
    }
    
    /**
     * Only the first matching entry is removed. After a duplicate add, isSelected still returns
     * true until the id is removed again. If nothing was ever added, the call does nothing.
     */
    public final void removeSelectedId(long id)
    {
        if (selectedIds != null)
        {
            int size = selectedIds.size();
            for (int i = 0; i < size; i++)
            {
                if (id == ((Long) selectedIds.get(i)).longValue())
                {
                    selectedIds.remove(i);
                    break;
                }
            }
        }
    }

    protected int getLayoutId()
    {
        return LayoutResources.contact_item_016_account_rcs_with_presence_and_checkbox;
    }

    /**
     * The layout must contain the portrait, online, name, number, mood and checkbox ids, because
     * each is looked up here once per inflated row.
     */
    protected RcsContactViewHolder createHolder(View view)
    {
        CheckableContactViewHolder holder = new CheckableContactViewHolder(this);
        holder.portraitView = (ImageView) view.findViewById(ResourceIds.portrait);
        holder.onlineView = (ImageView) view.findViewById(ResourceIds.rcs_online);
        holder.nameView = (TextView) view.findViewById(ResourceIds.name);
        holder.numberView = (TextView) view.findViewById(ResourceIds.number);
        holder.moodView = (TextView) view.findViewById(ResourceIds.rcs_mood);
        holder.checkBox = (CheckBox) view.findViewById(ResourceIds.checkbox);
        return holder;
    }

    protected void bindItemView(int i, View view, ViewGroup parent, RcsContactViewHolder holder,
            ContactNumber contactNumber)
    {
        super.bindItemView(i, view, parent, holder, contactNumber);
        CheckableContactViewHolder ch = (CheckableContactViewHolder) holder;
        // The check state is set on every bind, because a recycled row would otherwise keep the
        // previous contact's tick.
        ch.checkBox.setChecked(isSelected(contactNumber));
    }

    /**
     * Scans the list in order and compares each boxed Long with number.getId(). It returns false
     * when no id has ever been added.
     */
    public final boolean isSelected(ContactNumber number)
    {
        boolean selected = false;
        if (selectedIds != null)
        {
            for (Object object : selectedIds)
            {
                if (((Long) object).longValue() == number.getId())
                {
                    selected = true;
                    break;
                }
            }

        }
        return selected;
    }

    /**
     * Holds boxed Long ids. It stays null until addSelectedId is first called.
     */
    private List selectedIds;

}
