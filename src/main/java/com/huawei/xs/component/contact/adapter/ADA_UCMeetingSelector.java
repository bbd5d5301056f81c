/*
 * Backs a list of the meeting entries currently picked, built from two lists: UC entries first,
 * then local ones, merged into one selection by refreshSelected whenever either list is replaced.
 * Each row shows the organizer (with any password in brackets), the user part of the location, an
 * avatar and a delete icon. Tapping that icon drops the row and reports its location to the
 * listener, which is also told the new selection size after every change. Avatars come from a URI
 * lookup for instant meetings or from a contacts photo row otherwise, and are cached per key.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.widget.base.util.BitmapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ADA_UCMeetingSelector extends BaseAdapter implements View.OnClickListener
{
    private List<MeetingInfo> localContacts;

    private List<MeetingInfo> ucContacts;

    private List<MeetingInfo> selectedContacts;

    /**
     * Number of leading rows in selectedContacts that are UC entries; onClick compares a tapped
     * position against it to tell UC rows from local rows, so it must track every removal.
     */
    private int ucContactCount = 0;

    private ContactSelectionListener listener;

    private Context context;

    @Override
    public Object getItem(int position)
    {
        return this.getContact(position);
    }
    
    /**
     * Keyed by the subject URI for instant meetings and by the meeting id string otherwise; null
     * results are stored too, so containsKey stays true and a failed lookup is not repeated.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    public ADA_UCMeetingSelector(Context context)
    {
        super();
        selectedContacts = new ArrayList<MeetingInfo>();
        this.context = context;
    }

    public final void setListener(ContactSelectionListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * Dereferences the listener without a check, so setListener must run before either setter or
     * any tap on a delete icon.
     */
    private void notifyCountChanged()
    {
        listener.onIndexSelected(selectedContacts.size());
    }
    
    /**
     * Clears the selection before the rebuild so refreshSelected does not append both lists a
     * second time on top of the old contents.
     */
    public final void setLocalContacts(List<MeetingInfo> localContact) {
        if (this.selectedContacts != null) {
            this.selectedContacts.clear();
        }
        this.localContacts = localContact;
        refreshSelected();
        notifyCountChanged();
        this.notifyDataSetChanged();
    }
    
    public final void setUcContacts(List<MeetingInfo> ucContact)
    {
        if (this.selectedContacts != null) {
            this.selectedContacts.clear();
        }
        this.ucContacts = ucContact;
        refreshSelected();
        notifyCountChanged();
        this.notifyDataSetChanged();
    }
    
    /**
     * Appends UC entries before local ones; for 2 UC and 3 local entries the selection holds 5
     * rows, ucContactCount is 2, rows 0 and 1 are UC and rows 2 to 4 are local. A null UC list
     * sets the count to 0, so every row then counts as local.
     */
    private void refreshSelected()
    {
        if (this.ucContacts != null)
        {
            this.selectedContacts.addAll(this.ucContacts);
            ucContactCount = this.ucContacts.size();
            LogHelper.logDebug("ADA_UCMeetingSelector",
                    "contact--->setSelectContact()mSelectContact  size=="
                            + selectedContacts.size());
        } else {
            ucContactCount = 0;
        }
        if (this.localContacts != null)
        {
            this.selectedContacts.addAll(localContacts);
            LogHelper
                    .logDebug(
                            "ADA_UCMeetingSelector",
                            "contact--->setSelectContact()mLoacalContact-----size==" + localContacts.size());
        }
    }

    @Override
    public int getCount()
    {
        return selectedContacts.size();
    }
    
    private MeetingInfo getContact(int position)
    {
        LogHelper.logDebug("debug", "contact--->getItem position==" + position);
        return selectedContacts.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SelectorItemHolder holder;

        if (convertView == null)
        {
            holder = new SelectorItemHolder(this);

            convertView = LayoutInflater.from(context).inflate(
                    LayoutResources.meeting_fragment_contact_item,
                    null);

            holder.portrait = (XSWPortraitViewSmall) convertView
                    .findViewById(ResourceIds.portrait);
            holder.nameText = (TextView) convertView
                    .findViewById(ResourceIds.tv_name);
            holder.infoText = (TextView) convertView
                    .findViewById(ResourceIds.tv_num);
            holder.checkIcon = (ImageView) convertView
                    .findViewById(ResourceIds.cb_choose);
            convertView.setTag(holder);
        } else {
            holder = (SelectorItemHolder) convertView.getTag();
        }
        
        Bitmap bmp = null;

        MeetingInfo contact = getContact(position);
        // Every row gets the delete drawable, since each row here is already selected and the icon
        // only removes it.
        holder.checkIcon
                .setImageResource(DrawableResourceIds.meeting_selector_023_delete);

        // With organizer "Room A" and password "1234" the row title becomes "Room A (1234)"; an
        // empty or null password leaves the organizer alone.
        String name = contact.getOrganizer();
        String pwd = contact.getPassword();
        if (!TextUtils.isEmpty(pwd)) {
            name += " (" + pwd + ')';
        }
        
        holder.nameText.setText(name);
        holder.infoText.setText(ContactInfoUtil.extractUserPart(contact.getLocation()));
        
        // Instant meetings look up an avatar by the URI built from the subject; other meetings
        // pass their minutes value to loadContactPhoto as a contacts Data row id.
        if(contact.isInstant()) {
            String uri = NumberUtils.toUri(contact.getSubject());
            if (bitmapCache.containsKey(uri)) {
                bmp = bitmapCache.get(uri);
            } else {
                bmp = ContactInfoUtil.getAvatar(context, uri, DrawableResourceIds.main_002_default_contact_head);
                bitmapCache.put(uri, bmp);
            }
        } else {
            if (bitmapCache.containsKey(String.valueOf(contact.getMeetingId()))) {
                bmp = bitmapCache.get(String.valueOf(contact.getMeetingId()));
            } else {
                bmp = loadContactPhoto(contact.getLengthMinutes());
                bitmapCache.put(String.valueOf(contact.getMeetingId()), bmp);
            }
        }
        // Falls back to the default head when no photo was found, including a cached null.
        if (bmp != null) {
            holder.portrait.setImageBitmap(bmp);
        } else {
            holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        }
        
        // The row position rides on the icon so onClick can find the entry; it is reset on every
        // bind because recycled views carry the old position.
        holder.checkIcon.setTag(position);
        holder.checkIcon.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == ResourceIds.cb_choose)
        {
            // For ucContactCount 2 and 5 rows, tapping row 1 reports a UC removal and lowers the
            // count to 1, so the former row 2 becomes the first local row; tapping row 3 reports a
            // local removal and leaves the count alone.
            int tag = (Integer) v.getTag();
            if (this.selectedContacts != null
                    && selectedContacts.size() >= tag - 1)
            {
                // UC contacts come first in the selection, local contacts follow them
                if (tag < ucContactCount)
                {
                    LogHelper.logError("ADA_UCMeetingSelector",
                            "removeContact  UC contact name==" + selectedContacts.get(tag).getOrganizer());
                    listener.onNumberSelected(selectedContacts.get(tag).getLocation());
                    ucContactCount--;
                } else if (tag < selectedContacts.size()) {
                    LogHelper.logError("ADA_UCMeetingSelector",
                            "removeContact  Local contact name==" + selectedContacts.get(tag).getOrganizer());
                    // Local rows follow the remaining UC rows in the displayed selection.
                    listener.onNumberRemoved(selectedContacts
                            .get(tag).getLocation());
                }
                
                // The entry is read for the listener call before it is removed, since removal
                // shifts every later row down by one.
                selectedContacts.remove(tag);
                notifyCountChanged();
                this.notifyDataSetChanged();
            }
        }
    }
    
    public final List<MeetingInfo> getUcContacts()
    {
        return ucContacts;
    }
    
    public final List<MeetingInfo> getLocalContacts()
    {
        return localContacts;
    }

    
    /**
     * Returns null without a query when the id is zero or negative. Otherwise it reads the PHOTO
     * blob of that Data row, decodes it and swaps in a copy with corners rounded by 8 pixels,
     * recycling the first bitmap only when the copy exists. The cursor is closed in the finally
     * block whether or not decoding succeeds.
     */
    private Bitmap loadContactPhoto(long photoId)
    {
        Bitmap photo = null;
        if (photoId > 0) {
            Uri uri = ContentUris.withAppendedId(
                    ContactsContract.Data.CONTENT_URI, photoId);

            Cursor cursor = context.getContentResolver().query(
                    uri,
                    new String[] { ContactsContract.CommonDataKinds.Photo.PHOTO },
                    null, null, null);

            try {
                if (cursor != null && cursor.moveToNext()) {
                    byte[] data = cursor.getBlob(0);
                    if (data != null) {
                        photo = BitmapFactory.decodeByteArray(data, 0,
                                data.length);
                        Bitmap bmp = BitmapUtil.toRoundedCorners(photo, 8.0f);
                    if (bmp != null) {
                            photo.recycle();
                            photo = bmp;
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return photo;
    }
}
