/*
 * Adapter that shows a portrait for each contact in the manager's selected list. Items are
 * UcContact, ContactSummary or ContactNumber entries. Rows reuse recycled views through
 * SelectedContactViewHolder. Each portrait is fetched from the contacts fragment's portrait
 * loader, and the image view is tagged with an ID that identifies the photo.
 */
package com.huawei.xs.component.contact.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;

final class SelectedContactsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final FRA_UCSelectedContactsManager manager;

    public SelectedContactsAdapter(FRA_UCSelectedContactsManager manager) {
        this.manager = manager;
        // "layout_inflater" is the system service name for a LayoutInflater.
        this.inflater = ((LayoutInflater) this.manager.context
                .getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount() {
        // A null selection list counts as empty, so the view shows no rows.
        return this.manager.selectedContacts == null
                ? 0
                : this.manager.selectedContacts.size();
    }

    @Override
    public final Object getItem(int position) {
        // This indexes the list in stored order.
        return this.manager.selectedContacts != null
                ? this.manager.selectedContacts.get(position)
                : null;
    }

    @Override
    public final long getItemId(int position) {
        // Row IDs are positions, so they are not stable across changes to the list.
        return ((long) position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactNumber contactNumber;
        SelectedContactViewHolder holder = null;
        // Items are shown in reverse order, most recently added first
        Object item = this.manager.selectedContacts
                .get(this.manager.selectedContacts.size() - position - 1);
        // A new row is inflated and its holder attached only when no view can be recycled;
        // otherwise the holder is taken from the tag.
        if (convertView == null) {
            holder = new SelectedContactViewHolder(this.manager);
            convertView = this.inflater.inflate(
                    LayoutResources.contact_selected_member_item, null);
            holder.portrait = ((ImageView) convertView
                    .findViewById(ResourceIds.portrait));
            convertView.setTag(holder);
        } else {
            holder = (SelectedContactViewHolder) convertView.getTag();
        }

        if ((item instanceof UcContact)) {
            // A UcContact has no photo data of its own, so its number entry is looked up in the
            // cache by URI.
            contactNumber = ContactCache.getInstance().getPhone(((UcContact) item).uri);
            // The tag is set only when the cache has an entry. Otherwise the recycled row keeps
            // its previous tag, while the loader is still called with null.
            if (contactNumber != null) {
                holder.portrait.setTag(Long.valueOf(contactNumber.getPhotoId()));
            }

            holder.portrait.setImageBitmap(this.manager.contactsFragment
                    .getPortraitLoader().getPortrait(contactNumber));
        } else if ((item instanceof ContactSummary)) {
            // For a summary, the tag holds the contact ID rather than a photo ID.
            holder.portrait
                    .setTag(Long.valueOf(((ContactSummary) item).getContactId()));
            holder.portrait.setImageBitmap(this.manager.contactsFragment
                    .getPortraitLoader().getPortrait(((ContactSummary) item)));
        } else if ((item instanceof ContactNumber)) {
            holder.portrait.setTag(Long.valueOf(((ContactNumber) item).getPhotoId()));
            holder.portrait.setImageBitmap(this.manager.contactsFragment
                    .getPortraitLoader().getPortrait(((ContactNumber) item)));
        }

        // An item of any other type leaves the recycled portrait as it was.
        return convertView;
    }
}
