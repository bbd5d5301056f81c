/*
 * Adds presence display to the RCS contact rows. It uses a layout with online and mood views and a
 * PresenceContactViewHolder that holds them. After the base getView has bound the common fields,
 * bindItemView sets the online icon from the contact number's raw type and writes a debug log
 * line. CheckableContactAdapter extends this class and calls bindItemView through super, so the
 * icon is also set on checkable rows.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.util.ContactImageUtil;

import java.util.List;

public class PresenceContactAdapter extends RcsContactListAdapter
{

    public PresenceContactAdapter(Activity activity, List objects)
    {
        super(activity, objects);
    }

    protected int getLayoutId()
    {
        return LayoutResources.contact_item_015_account_rcs_with_presence;
    }

    /**
     * The layout must contain every id looked up here, including rcs_online, which bindItemView
     * uses for the presence icon.
     */
    protected RcsContactViewHolder createHolder(View view)
    {
        PresenceContactViewHolder holder = new PresenceContactViewHolder(this);
        holder.portraitView = (ImageView) view.findViewById(ResourceIds.portrait);
        holder.onlineView = (ImageView) view.findViewById(ResourceIds.rcs_online);
        holder.nameView = (TextView) view.findViewById(ResourceIds.name);
        holder.numberView = (TextView) view.findViewById(ResourceIds.number);
        holder.moodView = (TextView) view.findViewById(ResourceIds.rcs_mood);
        holder.blogLayout = (LinearLayout) view.findViewById(ResourceIds.blog);
        return holder;
    }

    protected void bindItemView(int i, View view, ViewGroup parent, RcsContactViewHolder holder,
            ContactNumber contactNumber)
    {
        // The super call comes first, so the common name, number and portrait binding is done
        // before the icon is applied.
        super.bindItemView(i, view, parent, holder, contactNumber);
        PresenceContactViewHolder ch = (PresenceContactViewHolder) holder;

        // ContactImageUtil picks the icon from the raw type of the contact number, and
        // ch.onlineView is the view it sets.
        ContactImageUtil.setPresenceIcon(contactNumber.getRawType(), 0L,
				ch.onlineView);
        LogHelper.logDebug("XSPPhonePresListAdapter", "phone.number = "
				+contactNumber.getNumber()+",state code="+contactNumber.getRawType() +",******,0 meaning online;4 meaning offline,9527 sign");
    }
}
