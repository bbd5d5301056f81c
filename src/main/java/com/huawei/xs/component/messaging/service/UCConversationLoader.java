package com.huawei.xs.component.messaging.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.base.itf.contact.ContactServiceDelegate;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;
import com.huawei.xs.widget.base.service.CacheManager;
import com.huawei.xs.widget.base.util.PrefsCache;
import com.huawei.xs.widget.base.util.PhoneUtil;
import com.huawei.xs.widget.messaging.service.ContactRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the conversation list items with their names and portraits.
 */
public class UCConversationLoader {

    /**
     * The lock object for synchronization.
     */
    Object lock = new Object();

    /**
     * Current page index *.
     */
    int page = 1;

    /**
     * Conversation information list.
     */
    List conversationItems;

    /**
     * Number of conversations per page.
     */
    int limit;

    /**
     * The contacts.
     */
    HashMap contactMap;

    /**
     * The filter.
     */
    String filterText;

    /**
     * The listener.
     */
    LoadCallback listener;

    /**
     * The load mode.
     */
    int loadMode;

    /**
     * Receive the message change events.
     */
    private BroadcastReceiver dbChangeReceiver = new MessageChangeReceiver(this);

    /**
     * Non-UI thread Handler.
     */
    Handler nonUiHandler;

    /**
     * UI thread Handler.
     */
    Handler mainHandler = new ConversationLoadedHandler(this);

    /**
     * Delays the refresh and load-more requests.
     */
    private Handler refreshHandler = new ConversationRefreshHandler(this);
    /**
     * Context.
     */
    Context context;

    /**
     * The contacts content observer.
     */
    private ContentObserver contactsObserver = new ContactChangeObserver(this, new Handler());

    /**
     * Top Preference Change Listener
     */
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new TopPreferenceListener(this);

    /**
     * Starts a load with load mode 1.
     */
    static void loadMore(UCConversationLoader loader, int limit, int mode) {
        loader.startLoad(limit, 1);
    }

    /**
     * Loads the conversations with their names and default portraits.
     *
     * @param loader the loader
     * @return the conversation items
     */
    static List loadConversationInfos(UCConversationLoader loader) {
        LogHelper.logDebug("UCConversationLoader", "start load name and default portrait");
        List result = new ArrayList();
        List conversations = MessagingApi.getConversationsByLimit(loader.limit);
        if (conversations != null && !conversations.isEmpty()) {
            if (!TextUtils.isEmpty(loader.filterText)) {
                List numbers = new ArrayList();
                for (Conversation conversation : (List<Conversation>) conversations) {
                    numbers.add(conversation.getAddress());
                }
                loader.contactMap = ContactApi.groupContacts(numbers);
                conversations = MessagingApi.searchConversations(loader.filterText, conversations,
                        loader.contactMap);
                if (conversations == null || conversations.isEmpty()) {
                    return result;
                }
            }
            int size = conversations.size();
            for (int i = 0; i < size; i++) {
                Conversation conversation = (Conversation) conversations.get(i);
                ContactRecord record;
                if (!conversation.isGroupConversation()) {
                    record = new ContactRecord(conversation, null);
                    Conversation single = record.getMessage();
                    BaseMessage lastMessage = single.getThread();
                    if (!"notify".equals(lastMessage.getThreadKey()) && 26 != lastMessage.getMessageType()) {
                        String peerUri = lastMessage.getContact().getUri();
                        if (peerUri != null && peerUri.contains("ConferenceNotification@")) {
                            record.setBitmap(null);
                            record.setIndex(DrawableResourceIds.main_002_group_sys_announcement);
                        } else {
                            String number = single.getAddress();
                            if (number != null && !number.contains("tel:") && !number.contains("+86")) {
                                number = "+86" + number;
                            }
                            String uri = NumberUtils.toUri(number);
                            ContactNumber contact = ContactCache.getInstance().getPhone(uri);
                            Long photoId = 0L;
                            Bitmap cached = null;
                            if (contact != null) {
                                photoId = contact.getPhotoId();
                                cached = CacheManager.getInstance().getBitmap(Long.toString(photoId.longValue()));
                            }
                            if (cached != null) {
                                record.setBitmap(cached);
                            } else {
                                ContactSummary summary = findContact(loader.context, single.getAddress());
                                if (summary != null && summary.getPhoto() != null) {
                                    record.setBitmap(BitmapUtils.toAvatar(summary.getPhoto()));
                                } else {
                                    record.setBitmap(null);
                                    record.setIndex(DrawableResourceIds.main_002_default_contact_head);
                                }
                            }
                        }
                    } else {
                        record.setBitmap(null);
                        record.setIndex(DrawableResourceIds.main_002_group_sys_announcement);
                    }

                    String number = conversation.getAddress();
                    String name = null;
                    if (!TextUtils.isEmpty(number) && PhoneUtil.isSecretaryNumber(number)) {
                        name = loader.context.getString(ComponentResourceIds.str_messaging_secretary);
                    } else {
                        if ("callLog".equals(conversation.getThread().getThreadKey())) {
                            if (!number.contains("tel:") && !number.contains("+86")) {
                                number = "+86" + number;
                            }
                            name = ContactInfoUtil.getDisplayNameOrNull(NumberUtils.toUri(number));
                        }
                        if (TextUtils.isEmpty(name)) {
                            ContactSummary summary = findContact(loader.context, number);
                            if (summary != null && summary.getDisplayName() != null) {
                                name = summary.getDisplayName();
                            } else {
                                name = ContactInfoUtil.getMessageDisplayName(conversation.getThread());
                                if (name != null && (name.contains("@") || name.contains("sip:"))) {
                                    name = ContactInfoUtil.extractUserPart(name);
                                }
                            }
                        }
                    }
                    record.setKey(name);
                } else {
                    GroupConversation group = (GroupConversation) conversation;
                    // drop groups that can no longer be shown
                    if (GroupMessageUtil.getPubGroupConversationUri(group) == null
                            && group.isInvalid()) {
                        // the group's getUnreadCount is its removeAllMessage: it clears the history
                        group.getUnreadCount();
                        group.removeFromStore();
                        continue;
                    }
                    record = new ContactRecord(group, group.getGroupName());
                    loader.loadGroupAvatar(record);
                    String pubGroupUri = GroupMessageUtil.getPubGroupConversationUri(group);
                    String groupName = group.getGroupName();
                    if (TextUtils.isEmpty(groupName)) {
                        groupName = loader.context.getString(ComponentResourceIds.str_messaging_conversation_type_group_005_001);
                    }
                    if (pubGroupUri == null) {
                        groupName = groupName + "<font color='#b4b4b4'>(" + group.getMemberCount() + ")</font>";
                    } else {
                        PublicGroup groupInfo = PubGroupApi.queryGroupInfo(pubGroupUri);
                        if (groupInfo != null) {
                            groupName = groupInfo.getGroupName();
                        }
                    }
                    if (TextUtils.isEmpty(groupName)) {
                        groupName = loader.context.getString(ComponentResourceIds.str_messaging_conversation_type_group_005_001);
                    }
                    record.setKey(groupName);
                }
                long id = conversation.getThreadId();
                String noticeKey = !conversation.isGroupConversation() ? "msg_notice_single_" + id : "msg_notice_group_" + id;
                if (2 == PrefsCache.getPrefs(loader.context, "msg_notice").getInt(noticeKey, 0)) {
                    record.setReady(false);
                }
                result.add(record);
            }
            LogHelper.logDebug("UCConversationLoader",
                    "load name and default portrait done result.size(): " + result.size());
        } else {
            LogHelper.logDebug("UCConversationLoader",
                    "Get conversation size from SDK is NULL!   mLimit = " + loader.limit);
        }
        return result;
    }

    /**
     * Loads the contact portraits of the loaded conversations.
     *
     * @param loader the loader
     */
    static void loadContactPortraits(UCConversationLoader loader) {
        LogHelper.logDebug("UCConversationLoader", "start load contact portrait");
        if (loader.conversationItems != null && !loader.conversationItems.isEmpty()) {
            int size = loader.conversationItems.size();
            for (int i = 0; i < size; i++) {
                ContactRecord record = (ContactRecord) loader.conversationItems.get(i);
                if (!record.getMessage().isGroupConversation()) {
                    Conversation conversation = record.getMessage();
                    BaseMessage lastMessage = conversation.getThread();
                    if (!"notify".equals(lastMessage.getThreadKey()) && 26 != lastMessage.getMessageType()) {
                        String uri = lastMessage.getContact().getUri();
                        if (uri != null && uri.contains("ConferenceNotification@")) {
                            record.setBitmap(null);
                            record.setIndex(DrawableResourceIds.main_002_group_sys_announcement);
                        } else {
                            String number = lastMessage.getContact().getNumber();
                            if (number != null && !number.contains("tel:")) {
                                if (!number.contains("+86")) {
                                    number = "+86" + number;
                                }
                                uri = NumberUtils.toUri(number);
                            }
                            if (TextUtils.isEmpty(uri)) {
                                uri = NumberUtils.toUri(lastMessage.getContact().getNumber());
                            }
                            if ("callLog".equals(lastMessage.getThreadKey())) {
                                uri = conversation.getAddress();
                                if (uri != null && !uri.contains("tel:") && !uri.contains("+86")) {
                                    uri = "+86" + uri;
                                }
                                ContactSummary summary = findContact(loader.context, uri);
                                if (summary != null && summary.getPhoto() != null) {
                                    record.setBitmap(BitmapUtils.toAvatar(summary.getPhoto()));
                                    continue;
                                }
                            }
                            if (TextUtils.isEmpty(uri)) {
                                record.setBitmap(null);
                                record.setIndex(DrawableResourceIds.main_002_default_contact_head);
                            } else {
                                String myUri = NumberUtils.toUri(UportalApi.getUserAccount());
                                String peerUri = NumberUtils.toUri(uri);
                                ContactNumber contact = ContactCache.getInstance().getPhone(peerUri);
                                Long photoId = 0L;
                                if (contact != null) {
                                    photoId = contact.getPhotoId();
                                    Bitmap cached = CacheManager.getInstance()
                                            .getBitmap(Long.toString(photoId.longValue()));
                                    if (CacheManager.getInstance().getBitmap(Long.toString(photoId.longValue())) != null) {
                                        record.setBitmap(cached);
                                        continue;
                                    }
                                }
                                if (peerUri.equals(myUri)) {
                                    MyProfile myInfo = ContactApi.getMyInfo();
                                    Bitmap myPhoto = myInfo.getContactPhoto(loader.context);
                                    if (myPhoto != null && !myPhoto.isRecycled()) {
                                        record.setBitmap(BitmapUtils.toAvatar(myPhoto));
                                        continue;
                                    }
                                }
                                Bitmap photo = BitmapUtils.toAvatar(ContactInfoUtil.getAvatar(peerUri, loader.context));
                                if (photo != null && !photo.isRecycled()) {
                                    record.setBitmap(photo);
                                } else {
                                    record.setBitmap(null);
                                    record.setIndex(DrawableResourceIds.main_002_default_contact_head);
                                }
                            }
                        }
                    } else {
                        record.setBitmap(null);
                        record.setIndex(DrawableResourceIds.main_002_group_sys_announcement);
                    }
                } else {
                    loader.loadGroupAvatarFallback(record);
                }
            }
            LogHelper.logDebug("UCConversationLoader", "start load contact portrait done");
        }
    }

    /**
     * Counts the unread messages of the conversations with notification enabled and broadcasts the amount.
     *
     * @param loader the loader
     */
    static void countUnreadMessages(UCConversationLoader loader) {
        if (loader.conversationItems != null && !loader.conversationItems.isEmpty()) {
            int unreadAmount = 0;
            for (ContactRecord record : (List<ContactRecord>) loader.conversationItems) {
                String key = (record.getMessage().isGroupConversation() ? "msg_notice_group_" : "msg_notice_single_")
                        + record.getMessage().getThreadId();
                if (2 != PrefsCache.getPrefs(loader.context, "msg_notice").getInt(key, 0)) {
                    unreadAmount += record.getMessage().getUnreadMessageCount();
                    if (unreadAmount > 0) {
                        LogHelper.logDebug("UCConversationLoader",
                                "Last Message : " + record.getMessage().getThread().getContent()
                                + "conversation.getConversation().getUnreadMessageCount() = " + unreadAmount);
                    }
                }
            }
            loader.broadcastUnreadCount(unreadAmount);
        } else {
            loader.broadcastUnreadCount(0);
        }
    }

    /**
     * Instantiates a new uC conversation loader.
     *
     * @param context the context
     */
    public UCConversationLoader(Context context) {
        this.context = context;
        // start thread for loading data from source
        new ConversationInfoThread(this, (byte) 0).start();
        LocalBroadcastManager.getInstance(this.context).registerReceiver(dbChangeReceiver,
                new IntentFilter("com.huawei.rcs.message.EVENT_DATABASE_CHANGE"));

        this.context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
                contactsObserver);
        PrefsCache.getPrefs(this.context, "key_message_isTop").getPreferences()
                .registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * Sets the loaded listener.
     *
     * @param listener the new loaded listener
     */
    public final void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Cancel the receiver of the broadcast
     */
    public final void unregisterReceivers() {
        if (dbChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(dbChangeReceiver);
        }
        if (contactsObserver != null) {
            context.getContentResolver().unregisterContentObserver(contactsObserver);
        }
    }

    /**
     * Load conversation information, not conditional filter.
     *
     * @param limit number of conversations per page
     */
    public final void loadConversations(int limit) {
        filterText = null;
		startLoad(limit, 0);
	}

    /**
     * Loads more conversation information.
     */
    public final void loadMoreConversations() {
        LogHelper.logDebug("UCConversationLoader", "loadMoreConversatonData");
        if (refreshHandler.hasMessages(3)) {
            LogHelper.logDebug("UCConversationLoader",
                    "refreshConversationData refreshConversationHandler hasMessages MESSAGE_WHAT_LOAD_MORE_CONVERSATION");
        } else {
            page++;
            refreshHandler.sendEmptyMessageDelayed(3, 1500L);
        }
    }

    /**
     * Start information for loading conversation
     *
     * @param limit    the limit
     * @param loadMode the load mode
     */
    private void startLoad(int limit, int loadMode) {
        this.limit = limit;
        this.loadMode = loadMode;
        if (nonUiHandler == null) {
			new ConversationInfoThread(this, (byte) 0).start();
		}
        if (nonUiHandler == null) {
            LogHelper.logDebug("UCConversationLoader", "mNonUIHandler == null");
             return;
        }
        nonUiHandler.post(new ConversationRefresher(this));
    }

    /**
     * Loads the group avatar.
     *
     * @param messageItem the message item
     */
    private void loadGroupAvatar(ContactRecord messageItem) {
        GroupConversation groupConversation = (GroupConversation) messageItem.getMessage();

        if (GroupMessageUtil.getPubGroupConversationUri(groupConversation) != null) {
            messageItem.setBitmap(null);
            messageItem.setIndex(DrawableResourceIds.main_002_group_avatar);
            return;
        }

        if (groupConversation.getMemberCount() == 0) {
            messageItem.setBitmap(null);
            messageItem.setIndex(DrawableResourceIds.main_002_casual_conversation);
            return;
        }

        List<String> members = groupConversation.getMessages();
        members.add(0, UportalApi.getUserAccount());
        List<String> membersNew = new ArrayList<String>();
        String owerUri = groupConversation.getSubject();
        for (String susbribe : members) {
            if (susbribe.equals(owerUri)) {
                membersNew.add(0, susbribe);
            } else {
                membersNew.add(susbribe);
            }
        }

        if (membersNew.size() > 4) {
            membersNew = membersNew.subList(0, 4);
        }

        List<Bitmap> itemBitmaps = new ArrayList<Bitmap>();
        for (String subscribe : membersNew) {
            if (TextUtils.isEmpty(subscribe)) {
                itemBitmaps.add(null);
            } else {
                itemBitmaps.add(loadContactBitmap(subscribe));
            }
        }
        messageItem.setItems(itemBitmaps);
    }

    /**
     * Loads the group avatar fallback.
     *
     * @param messageItem the message item
     */
    private void loadGroupAvatarFallback(ContactRecord messageItem) {
        GroupConversation groupConversation = (GroupConversation) messageItem.getMessage();

        if (GroupMessageUtil.getPubGroupConversationUri(groupConversation) != null) {
            messageItem.setBitmap(null);
            messageItem.setIndex(DrawableResourceIds.main_002_group_avatar);
            return;
        }

        if (groupConversation.getMemberCount() == 0) {
            messageItem.setBitmap(null);
            messageItem.setIndex(DrawableResourceIds.main_002_casual_conversation);
            return;
        }

        List<String> members = groupConversation.getMessages();
        members.add(0, UportalApi.getUserAccount());
        List<String> membersNew = new ArrayList<String>();
        String owerUri = groupConversation.getSubject();
        for (String susbribe : members) {
            if (susbribe.equals(owerUri)) {
                membersNew.add(0, susbribe);
            } else {
                membersNew.add(susbribe);
            }
        }

        if (membersNew.size() > 4) {
            membersNew = membersNew.subList(0, 4);
        }

        List<Bitmap> itemBitmaps = new ArrayList<Bitmap>();
        for (String subscribe : membersNew) {

            if (TextUtils.isEmpty(subscribe)) {
                itemBitmaps.add(null);
            } else {
                itemBitmaps.add(loadContactBitmap(subscribe));
            }
        }
        messageItem.setItems(itemBitmaps);
    }

    /**
     * Find contact.
     *
     * @param context the context
     * @param number  the number
     * @return the contact info
     */
    private static ContactSummary findContact(Context context, String number) {
        List<ContactSummary> contacts = ContactServiceDelegate.getInstance().searchContacts(context, number);

        if (contacts != null) {
            final int size = contacts.size();
            if (size != 0) {
                if (size == 1) {
                    return contacts.get(0);
                }

                for (int i = 0; i < size; i++) {
                    ContactSummary contactInfo = contacts.get(i);
                    if (contactInfo.getPresenceNote().equals(number)) {

                        return contactInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Load the contact information bitmap.
     *
     * @param subscribe the subscribe
     * @return the bitmap
     */
    private Bitmap loadContactBitmap(String subscribe) {
        String uri = NumberUtils.toUri(subscribe);
        Bitmap avatar = null;
        // Load the contact information
        if (uri.equals(NumberUtils.toUri(UportalApi.getUserAccount()))) {
            MyProfile contactProfile = ContactApi.getMyInfo();
            return BitmapUtils.toAvatar(contactProfile.getContactPhoto(context));
        } else {
            ContactNumber contact = ContactCache.getInstance().getPhone(uri);
            if (contact == null) {
                contact = ContactApi.getContactByNumber(uri);
            }

            final String contactId = Long.toString(contact.getPhotoId());
            avatar = CacheManager.getInstance().getBitmap(contactId);

            if (avatar == null || avatar.isRecycled()) {
                Bitmap bitmap = contact.getPhoto();
                if (bitmap == null) {
                    // Default Icon
                    bitmap = ((BitmapDrawable) context.getResources().getDrawable(
                            DrawableResourceIds.main_002_default_contact_head)).getBitmap();
                    LogHelper.logDebug("UCConversationLoader",
                            "bitmap----> R.drawable.main_002_default_contact_head");
                }
                avatar = BitmapUtils.toAvatar(bitmap);
            } else {
                LogHelper.logDebug("UCConversationLoader", "bitmap----> XSLruCache.getInstance().getBitmap(contactId)");
            }
        }
        return avatar;
    }

    /**
     * Broadcasts the unread message amount.
     *
     * @param unreadAmount the unread message amount
     */
    private void broadcastUnreadCount(int unreadAmount) {
        Intent broadcast = new Intent(
                "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED");
        broadcast.putExtra(
                "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT",
                unreadAmount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
        LogHelper.logDebug("UCConversationLoader", "broadcastUnreadMessages unreadAmount: " + unreadAmount);
    }

    /**
     * Refresh conversation data
     */
    public final void refreshConversations() {
        LogHelper.logDebug("UCConversationLoader", "refreshConversationData");
        if (refreshHandler.hasMessages(2)) {
            LogHelper.logDebug("UCConversationLoader",
                    "refreshConversationHandler hasMessages MESSAGE_WHAT_REFRESH_CONVERSATION");
        } else {
            refreshHandler.sendEmptyMessageDelayed(2, 1000L);
        }
    }
}
