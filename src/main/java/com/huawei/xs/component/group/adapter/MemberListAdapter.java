/*
 * Binds GroupMember objects to rows showing the name, signature, portrait, presence icon and a
 * crown. Each getView call refills a new or recycled row from the member at that position. It also
 * attaches a portrait listener that reports the position through the IntentListener given to
 * setListener. The constructor keeps the caller's list by reference, and setMembers replaces that
 * list's contents in place.
 */
package com.huawei.xs.component.group.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.group.pubgroup2.GroupMember;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;

/**
 * 
 * Description： 本地群成员Adapter <br>
 */
public class MemberListAdapter extends BaseAdapter
{

    /**
     * 日志区分TAG
     */
    private final String tag = MemberListAdapter.class.getSimpleName();

    /**
     * Never null after construction; elements are cast to GroupMember in getItem.
     */
    private ArrayList members;

    private Context context;
    /**
     * 外部监听事件
     */
    IntentListener listener;

    /**
     * 
     * 【构造】 <br>
     * 
     * @param mContext
     */
    public MemberListAdapter(Context mContext, ArrayList groupMembers)
    {
        if (groupMembers != null)
        {
            this.members = groupMembers;
        }
        else
        {
            this.members = new ArrayList();
        }
        this.context = mContext;
    }

    public final void setListener(final IntentListener listener)
    {
        this.listener = listener;
    }

    /**
     * A null argument keeps the current members; nothing here triggers a redraw.
     */
    public final void setMembers(final ArrayList groupMembers)
    {
        if (groupMembers != null)
        {
            this.members.clear();
            this.members.addAll(groupMembers);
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
        return members == null ? 0 : members.size();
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
        return members == null ? null : (GroupMember) members.get(position);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        MemberViewHolder holder;
        // Views are looked up once per inflated row and stored in the tag. A recycled row still
        // shows its previous member, so each view must be reset below.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(LayoutResources.group_item_003_member_list,
            		null);
            holder = new MemberViewHolder(this, (byte) 0);
            holder.name = (TextView)convertView.findViewById(ResourceIds.txt_name);
            holder.mode = (TextView)convertView.findViewById(ResourceIds.txt_mode);
            holder.onlineIcon = (ImageView)convertView.findViewById(ResourceIds.uc_online);
            holder.kingIcon = (ImageView)convertView.findViewById(ResourceIds.king_icon);
            holder.portrait = (ImageView)convertView.findViewById(ResourceIds.portrait);
            holder.state = (TextView)convertView.findViewById(ResourceIds.txt_state);

            convertView.setTag(holder);
        }
        else
        {
            holder = (MemberViewHolder)convertView.getTag();

        }

        GroupMember item = (GroupMember)getItem(position);

        // Falls back to the member's name when no display name is set.
        String displayName = item.getDisplayName();

        if (displayName == null)
        {
            holder.name.setText(item.getName());
        }
        else
        {
            holder.name.setText(displayName);
        }

        String sign = item.getSign();
        // A null signature shows the default text; any other value is passed through
        // FaceManager.parse before display.
        if (sign == null)
        {
            holder.mode.setText(ComponentResourceIds.str_contact_sign_default_009_001);
        }
        else
        {
            FaceManager fm = FaceManager.getInstance(context);
            holder.mode.setText(fm.parse(sign, 0));
        }

        // The state text is hidden only for status 0. Every other status, including codes the
        // switch below does not handle, makes it visible.
        if (item.getStatus() == 0)
        {
            holder.state.setVisibility(View.GONE);
        }
        else
        {
            holder.state.setVisibility(View.VISIBLE);
        }

        // 取头像
        Bitmap bitmap = item.loadAvatar(context, item.getName());
        // Without an avatar bitmap the default head is set, so a recycled row does not keep the
        // previous member's picture.
        if (bitmap == null)
        {
            holder.portrait.setImageResource(DrawableResourceIds.main_002_default_contact_head);
        }
        else
        {
            holder.portrait.setImageBitmap(bitmap);
        }

        // The crown is reset first because a recycled row may still show it. Only position 0 gets
        // it, so it marks whichever member is first in the list.
        holder.kingIcon.setVisibility(View.INVISIBLE);

        if (position == 0)
        {
            holder.kingIcon.setVisibility(View.VISIBLE);
        }

        // 头像点击监听

        holder.portrait
            .setOnClickListener(new MemberClickListener(this,position));

        // Statuses 1 and 3 both use the busy icon, 2 uses the leave icon and 4 the offline icon.
        // Any other code leaves whatever icon the recycled row already had.
        switch (item.getStatus())
        {
            case 0:
                holder.onlineIcon.setImageResource(DrawableResourceIds.main_002_online);
                LogHelper.logDebug(tag, "groupMember.name = " + item.getDisplayName()
                    + ",状态码：" + item.getStatus() + ",在线,9527 sign");
                break;
            case 1:
                holder.onlineIcon.setImageResource(DrawableResourceIds.main_002_busy);
                break;
            case 2:
                holder.onlineIcon.setImageResource(DrawableResourceIds.main_002_leave);
                break;
            case 3:
                holder.onlineIcon.setImageResource(DrawableResourceIds.main_002_busy);
                break;
            case 4:
                holder.onlineIcon.setImageResource(DrawableResourceIds.main_002_offline);
                LogHelper.logDebug(tag, "groupMember.name = " + item.getDisplayName()
                    + ",状态码：" + item.getStatus() + ",离线,9527 sign");
                break;
            default:
                break;
        }

        return convertView;
    }
}
