/*
 * Feeds a ListView with notification items, picking one of seven view types per row and a matching
 * holder. getView asks getItemViewType for the row's type, which comes from the message's contact
 * URI, its message type, or the title in its JSON subject. For types 1 to 6 it reuses convertView
 * only when isViewOfType confirms a friend or group holder; otherwise it inflates the notice
 * layout and tags it with a new holder. The holder in the tag then binds the item and the shared
 * ActionHandler. The item list is held by reference and can be swapped with setItems.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.messaging.activity.FriendNoticeViewHolder;
import com.huawei.xs.component.messaging.activity.NoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.AnnouncementViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ConferenceNoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.GroupNoticeHolder;
import com.huawei.xs.component.messaging.adapter.holder.UpdateNoticeHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for NotificationList
 * 
 * 
 */
public final class NotificationAdapter extends BaseAdapter
{
    /**
     * context for the adapter
     */
    Context context;
    
    /**
     * message items about notification
     */
    List items = new ArrayList();
    
    /**
     * This is for notification
     */
    ActionHandler listener;
    
    /**
     * inflater for view
     */
    LayoutInflater inflater;
    
    /**
     * constructor
     */
    public NotificationAdapter()
    {
    }
    
    /**
     * constructor
     * 
     * @param context 上下文对象
     * @param items 待显示的列表项
     * @param listener 点击接口，用于处理点击行为
     */
    public NotificationAdapter(Context context, List items, ActionHandler listener)
    {
        // The list is kept by reference, so later changes to the caller's list show up after
        // notifyDataSetChanged.
        this.context = context;
        this.items = items;
        
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * set items
     * 
     * @param items The item need to set
     */
    public final void setItems(List items)
    {
        // Only swaps the reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        this.items = items;
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }
    
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }
    
    /**
     * 1: friend, 2: group, 3: temporary group, 4: upgrade, 5: conference, 6: announcement, 0: other
     */
    @Override
    public final int getItemViewType(int position)
    {
        int viewType = 0;
        // Every element of items must be a NotificationItem, or this cast throws
        // ClassCastException.
        NotificationItem messageItem = (NotificationItem) items.get(position);
        BaseMessage messageData;
        messageData = messageItem.getMessage();
        // The checks run in order: a contact URI containing "ConferenceNotification@" wins first,
        // then message type 26, and only then is the subject parsed as JSON.
        if (messageData.getContact() != null && messageData.getContact().getUri() != null && messageData.getContact().getUri().contains("ConferenceNotification@"))
        {
            viewType = 5;
        }
        else if (messageData.getMessageType() == 26)
        {
            viewType = 6;
        }
        else
        {
            // The subject is parsed again each time this is called.
            Gson gson = new Gson();
            NotificationInfo notiData = null;
            try
            {
                notiData = gson.fromJson(messageData.getSubject(), NotificationInfo.class);
            }
            catch (JsonSyntaxException e)
            {
                // Malformed JSON leaves the type at 0 instead of failing the row.
                notiData = null;
            }
            // A null result or a missing title also leaves 0, the same as an unknown title.
            if (notiData != null && notiData.getTitle() != null)
            {
                if (NotificationInfo.TYPE_CONTACT.equals(notiData.getTitle()))
                {
                    viewType = 1;
                }
                else if (NotificationInfo.TYPE_GROUP.equals(notiData.getTitle()))
                {
                    viewType = 2;
                }
                else if (NotificationInfo.TYPE_TEMP_GROUP.equals(notiData.getTitle()))
                {
                    viewType = 3;
                }
                else if (NotificationInfo.TYPE_UPGRADE.equals(notiData.getTitle()))
                {
                    viewType = 4;
                }
                else
                {
                    viewType = 0;
                }
            }
        }
        return viewType;
    }
    
    @Override
    public final int getViewTypeCount()
    {
        // Must exceed the highest type returned above (6), since ListView indexes its recycled
        // views by type from 0 to this count minus 1.
        return 7;
    }
    
    /**
     * check if view is of giving target type; only friend and group holders are recognised
     */
    private static boolean isViewOfType(View view, int viewType)
    {
        // Used by getView to decide whether convertView can be rebound.
        if (view == null)
        {
            return false;
        }
        Object tag = view.getTag();
        if (tag == null)
        {
            return false;
        }
        
        // A tagged convertView whose tag is not a NoticeViewHolder throws ClassCastException here.
        NoticeViewHolder holder = (NoticeViewHolder) tag;
        
        // Only types 1 and 2 are matched, so rows of types 3 to 6 get a newly inflated layout even
        // when a recycled view is offered.
        switch (viewType)
        {
            case 1:
                return holder instanceof FriendNoticeViewHolder;
            case 2:
                return holder instanceof GroupNoticeHolder;
            default:
                return false;
        }
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View contentView = null;
        // Out-of-range positions skip all work and return null.
        if (position >= 0 && position < items.size())
        {
            int viewItemType = getItemViewType(position);
            LogHelper.logDebug("initConvertView", "viewItemType :" + viewItemType + " null != convertView:" + (null != convertView));
            LogHelper.logDebug("initConvertView", "isCorrectConvertView " + isViewOfType(convertView, viewItemType));
            
            // For example, a type 2 row offered a recycled view tagged with a GroupNoticeHolder
            // rebinds it, while a type 5 row offered any view inflates a new one.
            if (convertView == null || !isViewOfType(convertView, viewItemType))
            {
                switch (viewItemType)
                {
                    case 1:
                        // Every type uses the same notice layout; only the holder placed in the
                        // tag differs, and types 2 and 3 share GroupNoticeHolder.
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new FriendNoticeViewHolder(context, contentView));
                        break;
                    case 2:
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new GroupNoticeHolder(context, contentView));
                        break;
                    case 3:
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new GroupNoticeHolder(context, contentView));
                        break;
                    case 4:
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new UpdateNoticeHolder(context, contentView));
                        break;
                    case 5:
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new ConferenceNoticeViewHolder(context, contentView));
                        break;
                    case 6:
                        contentView = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_005_notice, null);
                        contentView.setTag(new AnnouncementViewHolder(context, contentView));
                        break;
                    // Type 0 gets no new layout. It reuses convertView as it is, or an empty view
                    // when there is none.
                    default:
                        contentView = convertView != null ? convertView : new View(context);
                        break;
                }
            }
            else
            {
                contentView = convertView;
            }
            
            // Type 0 views without a holder, such as the empty View, are returned unbound.
            if (contentView == null || contentView.getTag() == null)
            {
                return contentView;
            }
            
            // The tag of every bound view must be a NoticeViewHolder, which binds the item and
            // the listener.
            NoticeViewHolder holder = (NoticeViewHolder) contentView.getTag();
            // Binding happens on reused and new views alike, so the holder must overwrite all
            // state left from the previous item.
            holder.bind((NotificationItem) items.get(position), listener, contentView);
        }
        else
        {
            // Logs the bad position; the method then returns null instead of a view.
            LogHelper.logError("NotificationAdapter", "getView --- position or mNotifyHolder is exception.");
            contentView = null;
        }
        return contentView;
    }
}
