/*
 * Background task that rebuilds the notification page's item list from a conversation's messages.
 * doInBackground flushes the conversation, marks unread messages read, and turns each message into
 * a ConferenceItem, ContactItem or plain NotificationItem. Each item is inserted at the front, so
 * the result is in reverse message order. onPostExecute then installs the result as the page's
 * messages list, hands it to the adapter and, if requested, scrolls to the last item. Conference
 * items read the page's current messages through updateMembers while the task is still on its
 * background thread.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.messaging.adapter.ConferenceItem;
import com.huawei.xs.component.messaging.adapter.ContactItem;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RefreshMessagesTask
        extends AsyncTask {

    /**
     * scrollToBottom decides only whether onPostExecute scrolls to the last item once the new list
     * is shown.
     */
    public RefreshMessagesTask(ACT_UCNotificationShowPage page, boolean scrollToBottom) {
        this.page = page;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // Execute must be called with a Conversation array; only the first element is used, and a
        // null conversation gives a null result.
        Conversation conversation = ((Conversation[]) params)[0];
        ArrayList<NotificationItem> items = null;
        if (conversation != null) {
            conversation.flush();
            LogHelper.logDebug("ACT_UCNotificationShowPage",
                    "\u5237\u65B0\u901A\u77E5\u5217\u8868\u4E2D\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
            List list = conversation.getAllMessages();
            items = new ArrayList();
            BaseMessage baseMessage;
            NotificationItem messageItem;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                baseMessage = (BaseMessage) iterator.next();

                // 更新消息的已读未读状态
                if (baseMessage != null && baseMessage.getStatus() != 0) {
                    // Any nonzero status counts as unread and is marked read here, so each refresh
                    // clears unread state for every listed message.
                    baseMessage.markRead();
                }
                //更新时更新会议状态
                if (baseMessage.getContact() != null
                        && baseMessage.getContact().getAddress() != null
                        && baseMessage.getContact().getAddress().contains("ConferenceNotification@")) {
                    // Messages whose contact address contains ConferenceNotification@ become
                    // conference items; call logs add nothing, and every other message becomes a
                    // group item or a plain item.
                    ConferenceItem conferenceItem = new ConferenceItem(baseMessage);
                    //多个重复会议取消消息合为一条，
                    if (3 == conferenceItem.getMsgType()) {
                        // A type-3 message folds into earlier items of the same conference: each
                        // earlier item for that ID with any other type is dismissed and updated
                        // instead of a new entry being added. Example: an item for conference A
                        // followed by a type-3 message for A leaves one dismissed A item.
                        boolean shouldAdd = true;
                        for (Iterator itemIterator = items.iterator(); itemIterator.hasNext(); ) {
                            messageItem = (NotificationItem) itemIterator.next();
                            if ((messageItem instanceof ConferenceItem)
                                    && conferenceItem.getConferenceId().equals(((ConferenceItem) messageItem).getConferenceId())
                                    && 3 != ((ConferenceItem) messageItem).getMsgType()) {
                                ((ConferenceItem) messageItem).dismiss(true);
                                ((ConferenceItem) messageItem).updateMembers(page.messages);
                                shouldAdd = false;
                            }
                        }
                        // With no earlier match, the type-3 item is added itself, already
                        // dismissed.
                        if (shouldAdd) {
                            conferenceItem.dismiss(true);
                            conferenceItem.updateMembers(page.messages);
                            items.add(0, conferenceItem);
                        }
                    } else {
                        // Every conference item that is not type 3 is always added to the list
                        // after the checks below.
                        conferenceItem.updateMembers(page.messages);

                        String meetingId = conferenceItem.getConferenceId();
                        String meetingPsw = conferenceItem.getPassword();

                        // When isAllMissing holds, the page's meeting field is set to a new
                        // Meeting built with 5000 and its status is queried. The field is then
                        // replaced by the result of a login without status report, using the
                        // item's ID and password; all of this runs on the background thread.
                        if (conferenceItem.isAllMissing()) {
                            page.meeting = new Meeting(meetingId, 5000);
                            page.meeting.queryStatus();
                            page.meeting = MeetingBaseApi.loginWithoutStatusReport(meetingId,
                                    meetingPsw, null);
                            LogHelper
                                    .logDebug(
                                            "ACT_UCNotificationShowPage",
                                            (new StringBuilder())
                                                    .append("\u70B9\u51FB\u67E5\u8BE2\u4F1A\u8BAE\u72B6\u6001\u5E7F\u64AD\uFF1A\u4F1A\u8BAEid-")
                                                    .append(meetingId).toString());
                        } else {
                            // Otherwise the item starts inactive, until MeetingStatusReceiver sees
                            // a status other than 2 or 3 and sets it active.
                            conferenceItem.setActive(false);
                        }
                        // The missing flag is cleared on every such item after the check above,
                        // whichever branch ran.
                        conferenceItem.clearAllMissing(false);
                        items.add(0, conferenceItem);
                    }
                } else if (baseMessage.getThreadKey().equalsIgnoreCase("callLog")) {
                    // 通话记录
                } else {
                    // Call-log threads fall out in the branch above; every remaining message has
                    // its subject decoded here.
                    NotificationInfo nInfo = null;
                    try {
                        nInfo = new Gson().fromJson(baseMessage.getSubject(), NotificationInfo.class);
                    } catch (JsonSyntaxException e) {
                        nInfo = null;
                    }
                    // Group notifications are recognised by title, not by type. A subject that is
                    // no JSON object is listed as a plain item.
                    if (nInfo != null && NotificationInfo.TYPE_GROUP.equals(nInfo.getTitle())) {
                        // 同意加入群信息
                        final ContactItem item = new ContactItem(baseMessage);
                        // 先将系列化群信息为未读去掉
                        if (!item.getMessageData().isRead()) {
                            // 更新群列表中最后一条信息
                            item.consume(true);

                            // 更新消息列表中所有群信息(在没有查看群列表时，消息列表中可能有多条跟此群相关的信息，统一更新)
                            for (Iterator<NotificationItem> it = items.iterator(); it
                                    .hasNext(); ) {
                                // Items holds only messages processed earlier, and all
                                // ContactItems among them with the same group ID are consumed as
                                // well. Example: three unread notices for group G, processed in
                                // order, end with all three consumed.
                                final NotificationItem earlierItem = it.next();
                                if ((earlierItem instanceof ContactItem)
                                        && (item.getMessageData().getGroupId()).equals( // 群ID一致
                                        ((ContactItem) earlierItem).getMessageData()
                                                .getGroupId())) {
                                    // 系列化为已读
                                    ((ContactItem) earlierItem).consume(true);
                                }
                            }
                        }
                        // The group item is added whether or not it was unread.
                        items.add(0, item);
                    } else {
                        // 增加更新版本
                        final NotificationItem plainItem = new NotificationItem(baseMessage);
                        items.add(0, plainItem);
                    }
                }
            }

        }
        // Null only when no conversation was given; otherwise a list, possibly empty.
        return items;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        final List<NotificationItem> result = (List<NotificationItem>) obj;
        super.onPostExecute(result);
        // If the page's list view is null, the result is dropped.
        if (page.listView == null) {
            return;
        }
        if (result == null) {
            // 获取消息失败
            page.listView.stopRefresh();
        } else {
            // Without an adapter the result is discarded and the list view's refresh state is left
            // as it is.
            if (page.adapter != null) {
                LogHelper.logError("ACT_UCNotificationShowPage", "RefreshMessageAsyncTask result size = "
                        + result.size() + " ,mMessages size = "
                        + page.messages.size());
                // postDelayedUpdate is called with 500 before the new list is installed.
                ACT_UCNotificationShowPage.postDelayedUpdate(page, 500);
                // The page's list is replaced with the new object rather than refilled, so any
                // code still holding the old list keeps the old items.
                page.messages = result;
                page.adapter.setItems(page.messages);
                page.adapter.notifyDataSetChanged();
                if (scrollToBottom) {
                    ACT_UCNotificationShowPage.scrollToLastItem(page);
                }
            }
        }
    }

    /**
     * Set once in the constructor and read only in onPostExecute.
     */
    private boolean scrollToBottom;
    final ACT_UCNotificationShowPage page;
}
