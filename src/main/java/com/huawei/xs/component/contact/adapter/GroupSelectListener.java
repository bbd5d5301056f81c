package com.huawei.xs.component.contact.adapter;

import android.view.View;

import com.huawei.rcs.eab.ContactGroup;

/**
 * Click listener bound to one ContactGroup that passes the group to the owning adapter's callback
 * through onContactSelected.
 */
final class GroupSelectListener
        implements View.OnClickListener
{
    final ContactGroup group;

    final ADA_GroupManagement owner;

    GroupSelectListener(ADA_GroupManagement owner, ContactGroup group)
    {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public final void onClick(View v)
    {
        // The callback is read at click time, so it can be assigned after the listener is created;
        // clicks are ignored while it is null.
        if (null != owner.callback)
        {
            owner.callback.onContactSelected(group);
        }
    }
}
