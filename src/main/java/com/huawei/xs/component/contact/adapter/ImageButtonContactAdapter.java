/*
 * Contact list whose rows each end in an image button. createHolder supplies an
 * ImageButtonViewHolder, bindViews finds the button in the inflated row, and both bind paths run
 * the parent binding before attaching a ButtonClickListener for the row position.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

/**
 * Rows come only from rowContacts; the two lists passed to the constructor are not used by getCount
 * or getItem. Each row's button sends "event_button_click".
 */
public class ImageButtonContactAdapter extends ContactListAdapter {
    /**
     * Replaced by reference in setRowContacts. SelectedContactAdapter always passes its own
     * internal list here.
     */
    ArrayList rowContacts;

    public void setRowContacts(final ArrayList contact) {
        rowContacts = contact;
    }

    @Override
    public int getCount() {
        if (rowContacts != null) {
            return rowContacts.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int location) {
        // There is no null or range check here. While rowContacts is null, getCount returns 0, so
        // the list does not ask for items.
        return rowContacts.get(location);
    }

    public ImageButtonContactAdapter(Context context, ArrayList list, ArrayList list2) {  
        super(context, list, list2);
    }

    @Override
    protected final ContactViewHolder createHolder() {
        return new ImageButtonViewHolder(this);
    }

    @Override
    protected final void bindViews(View view, ContactViewHolder holder) {
       super.bindViews(view, holder);
       // Only holders of this type get their button field filled. Any other holder would leave the
       // button unset for the bind methods below.
       if(holder instanceof ImageButtonViewHolder) {
       	   ImageButtonViewHolder imageHolder = (ImageButtonViewHolder) holder;
           imageHolder.button = (ImageButton) view.findViewById(ResourceIds.image_button);
       }   
    }

    @Override
    protected void bindContact(UcContact conts, final int location, final View view, final ViewGroup group, final ContactViewHolder holder) {
       super.bindContact(conts, location, view, group, holder);  
       // The cast relies on the holder coming from createHolder, which here always returns an
       // ImageButtonViewHolder.
       ImageButtonViewHolder butHolder = (ImageButtonViewHolder) holder;
       // The status icon set by the parent is hidden, so the button takes its place in the row.
       butHolder.icon.setVisibility(View.GONE);
       // A new listener is attached on every bind, so a recycled row reports the position it
       // currently shows.
       ButtonClickListener listener = new ButtonClickListener(this, location);
       butHolder.button.setOnClickListener(listener);
    }
    
    @Override
    protected void  bindObject(Object object, final int location, final View view, final ViewGroup group, final ContactViewHolder holder) {
        super.bindObject(object, location, view, group, holder);
        ImageButtonViewHolder butHolder = (ImageButtonViewHolder) holder;
        ButtonClickListener listener = new ButtonClickListener(this, location);
        butHolder.button.setOnClickListener(listener);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_item_017_contact_base_with_imagebtn;
    }
}
