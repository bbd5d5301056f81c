/*
 * Shows public groups from a search, one PublicGroup per row, with name, description and a join
 * control. The join control's state depends on membership and on permit type. Each bind attaches
 * three listeners: one for the join button, one for the detail area, and one for the icon that
 * relays to the detail area. These listeners read the package-visible context, listener and flag
 * fields directly. Content is copied in through setGroups.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.group.util.GroupUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;

/**
 * 
 * Description： 群列表 <br>
 */
public class SearchResultAdapter extends BaseAdapter
{

    /**
     * 日志区分TAG
     */
    private final String tag = SearchResultAdapter.class.getSimpleName();

    /**
     * Also used by JoinGroupClickListener to show its toast.
     */
    Context context;

    IntentListener listener;

    /**
     * Written by GroupDetailClickListener just before it sends a detail intent, so it holds the
     * values from the last tapped row.
     */
    boolean isStranger = true;

    boolean isNoPermit = false;

    /**
     * Created here and afterwards only cleared and refilled, so it is never null.
     */
    private ArrayList groups = new ArrayList();

    /**
     * 
     * 【构造】 <br>
     * 
     * @param context
     */
    public SearchResultAdapter(Context context, ArrayList groups)
    {
        this.context = context;
    }

    public final void setListener(IntentListener listener)
    {
        this.listener = listener;
    }

    /**
     * Null leaves the list unchanged. Otherwise the groups are copied in, so later changes to the
     * caller's list are not seen here.
     */
    public final void setGroups(ArrayList newGroups)
    {
        if (newGroups != null)
        {
            groups.clear();
            groups.addAll(newGroups);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount()
    {
        return groups == null ? 0 : groups.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position)
    {

        // Throws for a position outside the list, as ArrayList.get does.
        return groups == null ? null : (PublicGroup)groups.get(position);

    }

    @Override
    public long getItemId(int id)
    {
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SearchResultViewHolder holder;

        // Views are looked up once per inflated row; recycled rows reuse the holder from the tag
        // and are fully reset below.
        if (convertView == null)
        {

            convertView = LayoutInflater.from(context).inflate(LayoutResources.group_item_002_search_group_result,
                null);
            holder = new SearchResultViewHolder(this, (byte) 0);

            holder.name = (TextView)convertView.findViewById(ResourceIds.groupName);

            holder.id = (TextView)convertView.findViewById(ResourceIds.groupId);

            holder.admin = (TextView)convertView.findViewById(ResourceIds.groupAdmin);

            holder.detail = (LinearLayout)convertView.findViewById(ResourceIds.groupDetail);

            holder.joinButton = (ImageView)convertView.findViewById(ResourceIds.joinBtn);

            holder.joinedLabel = (TextView)convertView.findViewById(ResourceIds.haveJoined);

            holder.noPermitLabel = (TextView)convertView.findViewById(ResourceIds.noPermit);

            holder.icon = (ImageButton)convertView.findViewById(ResourceIds.groupIcon);

            convertView.setTag(holder);

        }
        else
        {
            holder = (SearchResultViewHolder)convertView.getTag();
        }

        PublicGroup item = (PublicGroup)getItem(position);

        final String ownerUri = item.getOwnerUri();

        // There are three exclusive states, checked in this order. If GroupUtil.isGroupMember
        // returns true for the owner URI, the joined label shows. Otherwise permit type 2 shows
        // the no-permit label, and anything else shows and enables the join button. Each branch
        // sets all three views because GroupDetailClickListener reads them later.
        if (GroupUtil.isGroupMember(ownerUri))
        {
            // 设置不显示
            holder.joinButton.setEnabled(false);
            holder.joinButton.setVisibility(View.GONE);
            holder.noPermitLabel.setVisibility(View.GONE);
            holder.joinedLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            if (2 == item.getPermitType())
            {
                // 设置不显示
                holder.joinButton.setEnabled(false);
                holder.joinButton.setVisibility(View.GONE);
                holder.joinedLabel.setVisibility(View.GONE);
                holder.noPermitLabel.setVisibility(View.VISIBLE);
            }
            else
            {
                // 设置显示
                holder.joinButton.setEnabled(true);
                holder.joinButton.setVisibility(View.VISIBLE);
                holder.joinedLabel.setVisibility(View.GONE);
                holder.noPermitLabel.setVisibility(View.GONE);
            }
        }
        // 群组名称
        String groupName = item.getGroupName();
        // A null or empty name is shown as an empty string.
        holder.name.setText(TextUtils.isEmpty(groupName) ? "" : groupName);

        // 群管理员
        holder.admin.setVisibility(View.GONE);

        // 群描述
        String description = item.getDescription();
        // A description made only of whitespace, such as three spaces, counts as missing and shows
        // the no-summary text.
        if (description == null || TextUtils.isEmpty(description.trim()))
        {
            holder.id.setText(ComponentResourceIds.str_group_show_have_no_group_summary_006_019);
        }
        else
        {
            holder.id.setText(description);
        }

        // Listeners are recreated on each bind so a recycled row acts on its current group.
        holder.joinButton.setOnClickListener(new JoinGroupClickListener(this, item));

        holder.detail.setOnClickListener(new GroupDetailClickListener(this, holder, item));

        // 群图标点击时由群详情中的相同代码实现。
        holder.icon.setOnClickListener(new GroupDetailRelayListener(this, holder));

        return convertView;
    }
}
