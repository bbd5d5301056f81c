/*
 * Shows the conversation list as a RelativeLayout holding a ListView and a blank placeholder view,
 * with data coming from a UCConversationLoader and a ConversationRefreshTask. The constructor
 * inflates the list layout, adds the placeholder and keeps a footer for loading more. Callers then
 * bind an adapter through bindAdapter, resetAdapter or addHeaderViews, and each of these also
 * wires the click, scroll and long-click listeners and sets an update listener on the loader. The
 * conversations field is shared with the adapter, and showConversations chooses between
 * placeholder and list. The listener and handler helpers are given this view and call back into
 * its package-level methods.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.messaging.adapter.ConversationAdapter;
import com.huawei.xs.component.messaging.service.ChatService;
import com.huawei.xs.component.messaging.service.UCConversationLoader;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表
 **/
public class XSPChatList extends RelativeLayout {

    final String tag = getClass().getName();

    /** 紧凑型列表 */
    ListView listView;

    Context context;

    /** 会话列表数据配置器，用于查询会话列表数据，接收会话列表数据发生变化的通知事件 */
    UCConversationLoader conversationLoader;

    /** 会话列表数据 Adapter */
    ConversationAdapter chatAdapter;

    /** 存放会话列表数据 */
    List conversations = new ArrayList();

    int pageIndex = 1; // 默认为第一页

    /** 记录上一次点击的时间 */
    protected long lastRefreshTime = 0;

    /** the time cost between two press events */
    protected final long clickDelay = 500;

    /**
     * Replaced by a new dialog on every showConversationMenu call.
     */
    XSPAlertDialog alertDialog;

    /**
     * Placeholder shown over the list when there are no conversations and no header views; it is
     * created only outside edit mode.
     */
    private View blankView;

    IntentListener eventListener;

    /**
     * The last refresh task started; startLoadTask cancels it before replacing it.
     */
    private ConversationRefreshTask loadTask;

    /** 点击会话列表 listitem 事件 */
    private ListView.OnItemClickListener itemClickListener = new ChatListItemClickListener(this);

    /**
     * Footer inflated once in the constructor and attached to the list by loadMoreConversations.
     */
    View loadMoreView;

    boolean loading = false;

    /** 会话列表下拉屏幕事件 */
    private ListView.OnScrollListener scrollListener = new ChatListScrollListener(this);

    /** listitem 长点击事件：删除单个会话 */
    private ListView.OnItemLongClickListener longClickListener = new ChatListLongClickListener(
            this);

    public Handler handler = new ChatListHandler(this);

    private boolean blankShown = false;

    /**
     * In edit mode only the list layout and the loader are created, so listView, blankView and
     * loadMoreView stay null and every method that uses them must not run there.
     */
    public XSPChatList(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        conversationLoader = new UCConversationLoader(context);

        LayoutInflater.from(this.context).inflate(LayoutResources.messaging_listview_001_conversation_list, this, true);
        if (!isInEditMode()) {
            blankView = LayoutInflater.from(this.context).inflate(LayoutResources.messaging_xsw_blank_list_item,
                    null);

            // The placeholder is added after the inflated list, so as a later child of this
            // RelativeLayout it is drawn on top of the list when visible.
            this.blankView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            this.addView(blankView);
            listView = (ListView) this.findViewById(ResourceIds.lvMessageList);
            // 加载更多
            loadMoreView = LayoutInflater.from(this.context).inflate(LayoutResources.messaging_view_006_load_more,
                    null);
        }
    }

    /**
     * 弹出会话操作菜单：删除、置顶/取消置顶
     * 
     * @param conversation 被操作的会话
     */
    void showConversationMenu(Conversation conversation) {
        this.alertDialog = new XSPAlertDialog(this.context);
        // When the conversation is already pinned (isThreadStored), the second entry becomes the
        // un-pin label. Items and listeners are matched by position, so both arrays must keep the
        // same order.
        Integer[] itemIds = {ComponentResourceIds.str_base_action_delete,
                ComponentResourceIds.str_messaging_action_to_top_006_001};
        if (conversation.isThreadStored()) {
            itemIds[1] = ComponentResourceIds.str_messaging_action_not_to_top_006_002;
        }
        // The first listener serves the delete entry and the second serves the pin entry, paired
        // by index with itemIds.
        View.OnClickListener[] listeners = {new NoticeClickListener(this, conversation),
                new LoadMoreClickListener(this, conversation)};
        this.alertDialog.showListDialog(this.context.getString(ComponentResourceIds.str_base_title_select),
                itemIds, listeners, null);
    }

    /**
     * 加载更多会话并显示加载更多的底部视图
     */
    void loadMoreConversations() {
        // Requests the next batch from the loader, then attaches loadMoreView as a list footer.
        this.conversationLoader.loadMoreConversations();
        this.listView.addFooterView(this.loadMoreView);
    }

    /**
     * Returns the field itself, not a copy. Edits made by the caller reach the adapter on the next
     * notifyConversationsChanged.
     */
    public final List getConversations() {
        return this.conversations;
    }

    /**
     * Needs listView, so it must run outside edit mode. It gives the shared conversations list to
     * a new adapter, then wires the listeners.
     */
    public final void bindAdapter() {

        this.chatAdapter = new ConversationAdapter(context, this.conversations);
        listView.setAdapter(this.chatAdapter);
        this.bindListeners();

    }

    /**
     * The adapter gets the passed list instead of the conversations field. The two can differ
     * until showConversations or notifyConversationsChanged pushes the field back.
     */
    public final void resetAdapter(ArrayList list) {
        this.chatAdapter = new ConversationAdapter(context, list);
        listView.setAdapter(this.chatAdapter);

        this.bindListeners();
    }

    public static void doNothing() {
    }

    /**
     * Needs an adapter already bound. Unlike showConversations, it leaves the conversations field
     * and the placeholder as they are.
     */
    public final void updateConversations(ArrayList list) {
        this.chatAdapter.setConversations(list);
        this.chatAdapter.notifyDataSetChanged();
    }

    /**
     * A null array adds no headers but still binds the listeners. An empty adapter is set only
     * when none exists yet.
     */
    public final void addHeaderViews(View[] views) {

        if (views != null) {
            for (int v = 0; v < views.length; v++) {
                listView.addHeaderView(views[v]);
            }
        }
        this.bindListeners();
        if (this.chatAdapter == null) {
            this.chatAdapter = new ConversationAdapter(context, new ArrayList());
            listView.setAdapter(this.chatAdapter);
        }
    }

    /**
     * Does nothing unless an adapter, the list and the array all exist.
     */
    public final void removeHeaderViews(View[] views) {
        if (this.chatAdapter != null && this.listView != null && views != null) {
            for (int v = 0; v < 1; v++) {
                listView.removeHeaderView(views[v]);
            }
            // Headers count in the placeholder check, so the list is shown again after removal. If
            // no conversations remain, the placeholder returns.
            showConversations(this.conversations);// 重新检查空白占位信息
        }
    }

    // 绑定监听器
    private void bindListeners() {
        // Every adapter-binding method calls this, so the listeners are set again each time, and
        // the loader gets a new ChatListUpdateListener on each call.
        this.listView.setOnItemClickListener(itemClickListener);
        this.listView.setOnScrollListener(scrollListener);
        this.listView.setOnItemLongClickListener(longClickListener);
        this.conversationLoader.setListener(new ChatListUpdateListener(this));
    }

    /**
     * 更新会话列表，控制显示
     * 
     * @param conversations
     */
    void showConversations(List conversations) {

        // 显示列表和空白占位页面
        if (conversations.isEmpty() && this.listView.getHeaderViewsCount() == 0) {
            // The placeholder is used only when the list is empty and no header exists; e.g. an
            // empty list with one header view keeps the list visible instead. In this branch, the
            // conversations field and the adapter keep their old data.
            ImageView imageView = (ImageView) blankView.findViewById(ResourceIds.chat_blank_list_icon);

            TextView textView = (TextView) blankView.findViewById(ResourceIds.chat_blank_list_tips);
            imageView.setImageResource(DrawableResourceIds.common_blank_page_no_message);
            textView.setText(ComponentResourceIds.chat_blank_list_tips);
            this.blankView.setVisibility(View.VISIBLE);
        } else {
            // 显示会话列表，隐藏空白占位页面
            this.blankView.setVisibility(View.GONE);
            // The passed list becomes the shared field, so afterwards getConversations and the
            // adapter hold the same object.
            this.conversations = conversations;
            // When no adapter exists yet, one is built only for a non-empty list.
            if (this.chatAdapter == null) {
                if (!this.conversations.isEmpty()) {
                    this.chatAdapter = new ConversationAdapter(context, this.conversations);
                    this.chatAdapter.setConversations(this.conversations);
                }

            } else {
                this.chatAdapter.setConversations(this.conversations);
                // 重新加载list
                this.chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pushes the conversations field back to the adapter, for example after resetAdapter showed
     * another list, or after a caller edited the list from getConversations.
     */
    public final void notifyConversationsChanged() {

        this.chatAdapter.setConversations(this.conversations);
        this.chatAdapter.notifyDataSetChanged();

    }

    public final void stopLoader() {
        this.conversationLoader.refreshConversations();
    }

    /**
     * Only an adapter that exists at call time receives the listener. Adapters built later by
     * bindAdapter, resetAdapter, addHeaderViews or showConversations are not given it, so call
     * this after binding.
     */
    public void setEventNty(IntentListener listener) {

        this.eventListener = listener;

        if (this.chatAdapter != null) {
            this.chatAdapter.setEventListener(this.eventListener);
        }
    }

    /**
     * Goes over every conversation from MessagingApi, not only the shown list. Group conversations
     * are just hidden and the others are removed from the store. The adapter is then notified, but
     * the conversations field is not reloaded here, and chatAdapter must already be bound.
     */
    public final void deleteAllConversations() {
        LogHelper.logDebug(tag, "deleteAllConversations....");

        List conversationList = MessagingApi.getConversations();

        for (Conversation conversation : (List<Conversation>) conversationList) {

            if (conversation instanceof GroupConversation) {
                GroupConversation groupConversation = (GroupConversation) conversation;

                groupConversation.hideFromConversationList();
            } else {
                conversation.removeFromStore();
            }
        }
        this.chatAdapter.notifyDataSetChanged();
    }

    /**
     * 固定群组
     * 
     * @param uri 需要删除讨论的groupUri
     */
    public final void deleteFixedGroupConversation(String uri) {
        // When no group matches the URI, the lookup result is logged and the method returns;
        // otherwise it exits the group with exitGroup(true).
        GroupConversation groupConversation = GroupConversation.getConversationByUri(uri);

        if (groupConversation == null) {
            LogHelper.logError(tag,
                    "delFixedGroupConversation groupConversation is null ! groupId = " + uri);
            return;
        }

        groupConversation.getUnreadCount();
        groupConversation.exitGroup(true);

    }

    /**
     * 固定群组,没有删除，只是隐藏
     * 
     * @param uri 需要隐藏的群组Uri
     */
    public final void hideFixedGroupConversation(String uri) {
        // Unlike deleteFixedGroupConversation, the group is not exited and is only hidden from the
        // list.
        GroupConversation groupConversation = GroupConversation.getConversationByUri(uri);

        if (groupConversation == null) {
            LogHelper.logError(tag,
                    "hideFixedGroupConversation groupConversation is null ! groupId = " + uri);
            return;
        }

        groupConversation.hideFromConversationList();
    }

    /**
     * 开始加载
     */
    public final void startLoadTask() {

        // chatAdapter must be bound before this call. The ChatService cache is cleared before the
        // new task starts.
        this.chatAdapter.refreshHidingUnread();

        ChatService.clearCache();
        // The previous task is cancelled with interruption allowed. Any exception from cancel is
        // printed, and the new task still starts.
        if (this.loadTask != null) {
            try {
                this.loadTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new task object is built for every call and kept in loadTask so the next call can
        // cancel it.
        this.loadTask = new ConversationRefreshTask(this);

        this.loadTask.execute("");
    }

    public final void startLoader() {
        this.conversationLoader.unregisterReceivers();
    }

}
