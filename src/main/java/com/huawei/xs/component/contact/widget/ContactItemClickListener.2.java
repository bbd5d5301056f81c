package com.huawei.xs.component.contact.widget;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactNumber;

/**
 * Toggles the tapped contact's selection in the owner's adapter, then redraws the list so the new
 * state shows.
 */
final class ContactItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * 所属XSPPhonePresSelect对象的引用
     */
    final XSPPhonePresSelect owner;

    /**
     * default construction function.
     * 
     * @param builder XSPPhonePresSelect
     */
    ContactItemClickListener(XSPPhonePresSelect builder)
    {
        owner = builder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        long tempId = ((ContactNumber) owner.contacts.get(position)).getId();
        if (owner.xspPhonePresSelectAdapter.isSelected((ContactNumber) owner.contacts.get(position)))
        {
            owner.xspPhonePresSelectAdapter.unselect(tempId);
        }
        else
        {
            // Only selecting a contact updates the owner's stored photo id; unselecting leaves the
            // last stored value in place.
            owner.setmSelectedContactId(((ContactNumber) owner.contacts.get(position)).getPhotoId());
            owner.xspPhonePresSelectAdapter.select(tempId);
        }

        owner.xspPhonePresSelectAdapter.notifyDataSetChanged();

    }
}
