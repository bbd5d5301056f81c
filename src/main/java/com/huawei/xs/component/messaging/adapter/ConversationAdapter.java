/*
 * Fills a chat list from a raw list that can hold ContactRecord rows or BaseMessage search hits,
 * picking the binder per item in getView. A recycled row keeps its ConversationViewHolder in the
 * view's tag, so the inflated layout is looked up once. setConversations replaces the list,
 * derives mode from the first item and rebuilds hiddenUnread from the "msg_notice" preferences.
 * bindConversation then hides the unread badge of any thread whose key is in that set.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.base.util.ResourceUtil;
import com.huawei.xs.widget.messaging.service.ContactRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the chats tab: one ContactRecord each, with name, last message, time, unread count and
 * pinned mark. In "MessageSearch" mode the items are the found messages instead.
 */
public class ConversationAdapter extends BaseAdapter
{
    final Context context;

    /**
     * Never null after setConversations. Items of any other type get no binding, so their row
     * shows the freshly inflated layout or whatever the recycled view last displayed.
     */
    List items;

    /** "MessageSearch" while the items are search results. */
    public String mode;

    IntentListener eventListener;

    /** Thread keys whose unread count is not shown, as the unread total leaves them out. */
    private final Set<String> hiddenUnread = new HashSet<String>();

    public ConversationAdapter(Context context, List items)
    {
        this.context = context;
        // Going through setConversations means a null list becomes empty here too, and mode and
        // hiddenUnread start out consistent with the items.
        setConversations(items);
    }

    public final void setConversations(List list)
    {
        this.items = list != null ? list : new ArrayList();
        // Only the first item is checked: a list starting with a BaseMessage is in search mode
        // even if later items are ContactRecords. An empty list always leaves mode null.
        this.mode = !this.items.isEmpty() && this.items.get(0) instanceof BaseMessage ? "MessageSearch" : null;
        // The hidden keys depend on the items, so they are rebuilt whenever the list is replaced.
        refreshHidingUnread();
    }

    public final List getItems()
    {
        // Returns the adapter's own list. Adding or removing through it does not recompute mode or
        // hiddenUnread; only setConversations or refreshHidingUnread does.
        return this.items;
    }

    public final void setEventListener(IntentListener listener)
    {
        this.eventListener = listener;
    }

    /**
     * Rereads which conversations have their notifications off, with the keys the unread total
     * of UCConversationLoader reads.
     */
    public final void refreshHidingUnread()
    {
        // Clearing first drops keys of threads that left the list or whose setting changed since
        // the last refresh.
        hiddenUnread.clear();
        for (Object item : items)
        {
            if (item instanceof ContactRecord)
            {
                String key = notifyKey(((ContactRecord) item).getMessage());
                // Only a stored value of 2 hides the badge. A missing key reads as 0, so the badge
                // shows.
                if (key != null && 2 == PrefsCache.getPrefs(context, "msg_notice").getInt(key, 0))
                {
                    hiddenUnread.add(key);
                }
            }
        }
    }

    private static String notifyKey(Conversation conversation)
    {
        if (conversation == null)
        {
            return null;
        }
        // For a group with thread id 17 the key is "msg_notice_group_17"; for a single chat with
        // that id it is "msg_notice_single_17".
        return (conversation.isGroupConversation() ? "msg_notice_group_" : "msg_notice_single_")
                + conversation.getThreadId();
    }

    /** A peer stored among the contacts. */
    final boolean isKnownPeer(String peerNumber)
    {
        return !TextUtils.isEmpty(peerNumber) && ContactCache.getInstance().findContact(peerNumber) != null;
    }

    /** A peer with an enterprise address book entry. */
    final boolean isPeerRegistered(String peerNumber)
    {
        return !TextUtils.isEmpty(peerNumber) && EabApi.getContact(NumberUtils.toUri(peerNumber)) != null;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so ids change whenever items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ConversationViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(LayoutResources.messaging_item_001_conversation, parent, false);
            holder = new ConversationViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ConversationViewHolder) view.getTag();
        }
        Object item = items.get(position);
        // Each row is dispatched by its own type, independent of mode.
        if (item instanceof ContactRecord)
        {
            bindConversation(holder, (ContactRecord) item);
        }
        else if (item instanceof BaseMessage)
        {
            bindMessage(holder, (BaseMessage) item);
        }
        return view;
    }

    private void bindConversation(ConversationViewHolder holder, ContactRecord record)
    {
        // The record's conversation is dereferenced without a check here, unlike in notifyKey. A
        // null last message blanks both the summary and the time.
        Conversation conversation = record.getMessage();
        BaseMessage last = conversation.getThread();
        String name = record.getKey();
        // group names carry the member count as html
        holder.name.setText(name == null ? "" : Html.fromHtml(name));
        holder.content.setText(last == null ? ""
                : FaceManager.getInstance(context).parseFaces(summary(conversation, last), false));
        holder.time.setText(last == null ? "" : MessageUtil.formatRelativeDate(context, new java.util.Date(last.getDate())));
        int unread = conversation.getUnreadMessageCount();
        // The lookup uses the same key format as refreshHidingUnread. With 150 unread the badge
        // reads "99+", and with 99 it reads "99". A count of 0, or a hidden key, removes the badge
        // from the layout.
        if (unread > 0 && !hiddenUnread.contains(notifyKey(conversation)))
        {
            holder.unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
            holder.unreadCount.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.unreadCount.setVisibility(View.GONE);
        }
        holder.topIcon.setVisibility(conversation.isThreadStored() ? View.VISIBLE : View.GONE);
        // The composite portrait needs a group with a non-empty member list. Any other row falls
        // back to the single contact icon.
        if (conversation.isGroupConversation() && record.getItems() != null && !record.getItems().isEmpty())
        {
            holder.groupPortrait.setBitmapList(record.getItems());
            holder.groupPortrait.setVisibility(View.VISIBLE);
            holder.contactIcon.setVisibility(View.GONE);
        }
        else
        {
            holder.groupPortrait.setVisibility(View.GONE);
            holder.contactIcon.setVisibility(View.VISIBLE);
            if (record.getBitmap() != null)
            {
                holder.contactIcon.setImageBitmap(record.getBitmap());
            }
            else if (record.getIndex() != 0)
            {
                holder.contactIcon.setImageResource(record.getIndex());
            }
        }
        // Group rows pass a null peer, so the photo click gets only the conversation to work with.
        String peer = conversation.isGroupConversation() ? null : conversation.getAddress();
        holder.contactIcon.setOnClickListener(new PhotoClickListener(this, null, peer, conversation));
    }

    /**
     * Group rows name the sender of an incoming message; a single chat shows the message alone; a
     * notice reads as the notice helper titles it (the string its content names, else its count's).
     */
    private String summary(Conversation conversation, BaseMessage last)
    {
        if (conversation.isGroupConversation())
        {
            return GroupMessageUtil.getDisplayText(context, last);
        }
        if ("notify".equals(last.getThreadKey()))
        {
            NotificationInfo notice = null;
            try
            {
                // Malformed JSON in the subject leaves notice null, which selects the default
                // notice string below.
                notice = new Gson().fromJson(last.getSubject(), NotificationInfo.class);
            }
            catch (JsonSyntaxException e)
            {
                notice = null;
            }
            // A non-empty content is resolved as a string resource name. Otherwise the count is
            // used directly as a resource id.
            int resId = notice == null ? 0
                : (notice.getContent() != null && notice.getContent().length() > 0)
                ? ResourceUtil.getStringId(context, notice.getContent()) : notice.getCount();
            // Any id of 0 or below, such as a name that resolves to nothing, falls back to the
            // generic notice text.
            return context.getString(resId > 0 ? resId
                : ComponentResourceIds.str_messaging_conversation_type_notice_005_002);
        }
        String label = GroupMessageUtil.getMessageTypeText(context, last.getMessageType());
        // A non-empty type label replaces the content, so typed messages show their label rather
        // than their body.
        if (label.length() > 0)
        {
            return label;
        }
        return last.getContent() == null ? "" : MessageUtil.stripPropertyTag(last.getContent());
    }

    private void bindMessage(ConversationViewHolder holder, BaseMessage message)
    {
        holder.name.setText(MessageUtil.resolveMessageContactName(message));
        holder.content.setText(FaceManager.getInstance(context).parseFaces(
                GroupMessageUtil.getDisplayText(context, message), false));
        holder.time.setText(MessageUtil.formatRelativeDate(context, new java.util.Date(message.getDate())));
        // Search hits hide the badge, pin mark and group portrait. The contact icon is not reset,
        // so a recycled row keeps its previous image, visibility and click listener.
        holder.unreadCount.setVisibility(View.GONE);
        holder.topIcon.setVisibility(View.GONE);
        holder.groupPortrait.setVisibility(View.GONE);
    }
}
