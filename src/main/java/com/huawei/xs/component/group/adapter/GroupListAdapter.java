/*
 * Feeds a list view with local groups, one GroupInfo per row. Each row shows the name, a crown
 * when the current user owns the group, and the bulletin or a placeholder. Taps on the icon and on
 * the row are reported by group id through the IntentListener given to setListener. Rows are
 * recycled through a GroupListViewHolder kept in each view's tag.
 */
package com.huawei.xs.component.group.adapter;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;

/**
 * 
 * Description： 本地群组列表Adapter <br>
 */
public final class GroupListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-visible so the click listeners can read it; while it is null, taps do nothing.
     */
    IntentListener listener;
    /**
     * Never null after construction; elements are cast to GroupInfo in getItem.
     */
    private ArrayList items;

    /**
     * 
     * 【构造】 <br>
     *
     * @param context
     */
    public GroupListAdapter(Context context, ArrayList newItems) {

        // The caller's list is kept by reference, so a later setItems clears and refills that same
        // list object.
        if (newItems != null) {
            this.items = newItems;
        } else {
            this.items = new ArrayList();
        }

        this.context = context;
    }

    public final void setListener(IntentListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument keeps the current items; otherwise the contents are replaced in place, and
     * nothing here calls notifyDataSetChanged.
     */
    public final void setItems(ArrayList newItems) {
        if (newItems != null) {
            this.items.clear();
            this.items.addAll(newItems);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int position) {
        // Throws for a position outside 0..getCount()-1, as ArrayList.get does.
        return items == null ? null : (GroupInfo) items.get(position);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int id) {
        return id;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupListViewHolder holder;

        // Child views are looked up once per inflated row. Recycled rows still show their previous
        // group, so every view is reset below, and fresh listeners are attached so taps report the
        // current item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                LayoutResources.group_item_001_group_list, null);
            holder = new GroupListViewHolder(this, (byte) 0);
            holder.name = (TextView) convertView.findViewById(ResourceIds.text);
            holder.content = (TextView) convertView
                .findViewById(ResourceIds.textContent);
            holder.icon = (ImageButton) convertView
                .findViewById(ResourceIds.groupIcon);
            holder.kingIcon = (ImageView) convertView
                .findViewById(ResourceIds.groupkingIcon);
            convertView.setTag(holder);
        } else {
            holder = (GroupListViewHolder) convertView.getTag();
        }

        // 显示内容重置
        GroupInfo item = (GroupInfo) getItem(position);
        holder.name.setText(item.getName());
        
        // Ownership is checked on a fresh queryGroupInfo result fetched by id for every bound row,
        // not on the list item itself.
        boolean isOwer = PubGroupHelper.isCurrentUserOwner(PubGroupApi.queryGroupInfo(item.getGroupId()));
        if (isOwer)
        {
        	holder.kingIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.kingIcon.setVisibility(View.INVISIBLE);
		}

        // Null, empty and a single space all show the no-announcement text. Anything else is shown
        // after the prefix string; for example, "Meeting at 3" appears as the prefix followed by
        // "Meeting at 3".
        if (item.getBulletin() == null || item.getBulletin().length() == 0) {
            holder.content
                .setText(ComponentResourceIds.str_group_show_have_no_group_announcement_006_005);
        } else {
            if (item.getBulletin().equals(" ")) {
                holder.content
                    .setText(ComponentResourceIds.str_group_show_have_no_group_announcement_006_005);
            } else {
                String groupPrefix = context
                    .getString(ComponentResourceIds.str_group_detail_item_group_prefix);
                holder.content.setText(groupPrefix + item.getBulletin());
            }
        }

        // 头像点击监听
        holder.icon.setOnClickListener(new GroupHeadClickListener(this, item));

        // 群组行点击监听
        convertView.setOnClickListener(new GroupRowClickListener(this, item));

        return convertView;
    }
}
