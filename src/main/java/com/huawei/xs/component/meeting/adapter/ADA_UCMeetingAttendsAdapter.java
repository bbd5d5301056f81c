/*
 * Fills a read-only list of meeting attendees, each row showing a name, the user part of the
 * number and a portrait. setAttendees keeps the caller's list by reference and caches its size,
 * and getView reads that list directly. A row whose number has the same user part as the last
 * logged-in user id gets the user's own profile photo. Other rows use the contact avatar, and the
 * default head when no bitmap comes back.
 */
package com.huawei.xs.component.meeting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSWPortraitViewSmall;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import java.util.List;

public class ADA_UCMeetingAttendsAdapter extends BaseAdapter
{
    
    private List attendees;
    
    private Context context;
    
    /**
     * Size captured by setAttendees; it is not updated if the caller later changes the list.
     */
    private int count;
    
    public ADA_UCMeetingAttendsAdapter(Context context)
    {
        this.context = context;
    }
    
    public final void setAttendees(List attendList)
    {
        if (attendList == null)
        {
            // A null list only resets the count to zero; the previous list reference stays in
            // place.
            this.count = 0;
            return;
        }
        attendees = attendList;
        count = attendees.size();
    }
    
    @Override
    public int getCount()
    {
        return this.count;
    }
    
    @Override
    public Object getItem(int position)
    {
        // Returns null past the end or when no list has been set.
        return attendees == null || attendees.size() <= position ? null : attendees.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AttendsViewHolder holder = null;
        
        // A view is inflated only when none is recycled; the holder is stored as the view's tag so
        // recycled views get it back.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(LayoutResources.meeting_detail_attends_item, null);
            
            // 将ViewHolder和布局关联起来，通过convertView.setTag()
            holder = new AttendsViewHolder(this);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AttendsViewHolder)convertView.getTag();
        }
        // The three children are looked up again on every call, recycled view or not.
        holder.portrait = (XSWPortraitViewSmall)convertView.findViewById(ResourceIds.portrait);
        holder.nameView = (TextView)convertView.findViewById(ResourceIds.tv_name);
        holder.timeView = (TextView)convertView.findViewById(ResourceIds.tv_number);

        Attendee attendee = (Attendee)attendees.get(position);
        if (attendee != null)
        {
            String account = attendee.getNumber();
            String name = attendee.getName();
            // An empty name falls back to the contact name looked up by number.
            holder.nameView.setText(TextUtils.isEmpty(name) ? MeetingHelper.lookupContactName(attendee.getNumber())
                    : name);
            holder.timeView.setText(ContactInfoUtil.extractUserPart(account));
            
            String uri = NumberUtils.toUri(account);
            
            Bitmap bmp;
            // A URI whose user part equals that of the last logged-in user id is treated as the
            // user's own entry and uses the user's own profile photo.
            if(TextUtils.equals(ContactInfoUtil.extractUserPart(uri),
                    ContactInfoUtil.extractUserPart(NumberUtils.toUri(LoginApi.getLastUserId()))))
            {
                // getMyInfo is called before MyProfile's photo is read; this row's photo is not
                // cached.
                ContactApi.getMyInfo();
                bmp = MyProfile.getContactPhoto(context);
            }else{
                bmp = ContactInfoUtil.getAvatar(context, uri,
                    DrawableResourceIds.main_002_default_contact_head);
            }
            // A null bitmap from either source falls back to the default head resource.
            if (bmp != null)
            {
                holder.portrait.setImageBitmap(bmp);
            }
            else
            {
                holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
            }
        }

        return convertView;
    }
    
}
