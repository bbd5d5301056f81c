/*
 * Dispatches actions raised from notification list items according to the intent's action string.
 * Agree and refuse delete the source message, decode its JSON subject into a NotificationInfo with
 * Gson, apply or revoke the group request, and re-post the info under an agreed or refused label
 * through the page's notifier before broadcasting NOTIFY_CHANGE. Refuse also updates every related
 * invitation in the page's shared messages list. The remaining actions open a contact group
 * picker, the detail screen, a contact or group detail page, or an upgrade URL.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.R;
import com.huawei.xs.component.base.app.AppController;
import com.huawei.xs.component.base.itf.contact.ContactLauncher;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationItem;
import com.huawei.xs.component.messaging.util.GroupMessageUtil;

final class NotifyActionHandler implements ActionHandler {

    NotifyActionHandler(final ACT_UCNotificationShowPage page) {
        this.page = page;
    }

    @Override
    public void onAction(final Context context, final Intent intent) {
        final String intentAction = intent.getAction();
        // The Message extra is read for every action, but only the agree, refuse, add-friend and
        // contact-detail branches use it.
        final BaseMessage message = (BaseMessage) intent.getSerializableExtra("Message");
        if ("EVENT_AGREE".equals(intentAction)) {
            // 删除原通知
            message.delete();

            final NotificationInfo notificationInfo = new Gson().fromJson(message.getSubject(),
                    NotificationInfo.class);

            // 同意
            GroupMessageUtil.applyGroupNotice(context, notificationInfo);
            // The info is flagged unread, and the localized agreed text is put in its number
            // field, before it is posted again.
            notificationInfo.setRead(false);
            notificationInfo
                    .setNumber(page.getString(R.string.str_messaging_notification_agree_yet));
            page.notifier.postNotification(context, notificationInfo);
            // Sent only after the new notification is posted, so receivers of NOTIFY_CHANGE see
            // the updated state.
            final Intent brodcastIntent = new Intent("NOTIFY_CHANGE");
            context.sendBroadcast(brodcastIntent);
        } else if ("EVENT_REFUSE".equals(intentAction)) {
            // 删除原通知
            message.delete();

            final NotificationInfo notificationInfo = new Gson().fromJson(message.getSubject(),
                    NotificationInfo.class);
            // This message ID ties together all invitation items that belong to the same request
            // and is matched in the loop below.
            final String messageId = notificationInfo.getMessageId();

            GroupMessageUtil.revokeGroupNotice(context, notificationInfo);

            // 拒绝
            notificationInfo.setRead(false);
            notificationInfo
                    .setNumber(page.getString(R.string.str_messaging_notification_refuse_yet));
            page.notifier.postNotification(context, notificationInfo);

            // 所有关联通知表项都设置为"已拒绝"，并删除这些通知
            if (page.messages != null && !page.messages.isEmpty()) {
                // Walks the list backward by index and casts every element to NotificationItem, so
                // the list must hold only those here; the list itself is not changed, only the
                // messages behind matching items are deleted and re-posted.
                for (int idx = page.messages.size() - 1; idx >= 0; idx--) {
                    final NotificationItem item = (NotificationItem) page.messages.get(idx);
                    final NotificationInfo subInfo = new Gson().fromJson(item.getMessage()
                            .getSubject(), NotificationInfo.class);
                    // Only group-invitation items whose message ID equals the refused one are
                    // marked refused; items of any other type or ID are left alone.
                    if ("com.huawei.xs.component.base.itf.group.SUB_TYPE_GROUP_INVITATION".equals(subInfo.getType())
                            && messageId.equals(subInfo.getMessageId())) {
                        item.getMessage().delete();
                        subInfo.setRead(false);
                        subInfo.setNumber(page
                                .getString(R.string.str_messaging_notification_refuse_yet));
                        page.notifier.postNotification(context, subInfo);
                    }
                }
            }
            final Intent brodcastIntent = new Intent("NOTIFY_CHANGE");
            context.sendBroadcast(brodcastIntent);
        } else if ("EVENT_ADD_FRIEND".equals(intentAction)) {
            // 添加好友接受邀请
            final NotificationInfo notificationInfo = new Gson().fromJson(message.getSubject(),
                    NotificationInfo.class);
            // Passes the info's avatar URL value and 0 to the contact group picker; no
            // notification is changed in this branch.
            ContactLauncher.selectGroupForContact(page, notificationInfo
                    .getAvatarUrl(), 0);
        } else if ("EVENT_ONCLICK".equals(intentAction)) {
            // Reuses the incoming intent, including its Message extra, to open ACT_UCNotifyDetail;
            // request code 100 identifies that screen's result when it returns.
            intent.setClass(context, ACT_UCNotifyDetail.class);
            page.startActivityForResult(intent, 100);
        } else if ("EVENT_CONTACT_DETAIL".equals(intentAction)) {
            final NotificationInfo info = new Gson().fromJson(message.getSubject(),
                    NotificationInfo.class);
            // The contact is built from a null first argument and the info's avatar URL value.
            UcContact contact = new UcContact(null, info.getAvatarUrl());
            ContactLauncher.startContactDetail(page, contact, null);

        } else if ("EVENT_GROUP_DETAIL".equals(intentAction)) {
            final String groupId = intent.getStringExtra("GROUP_ID");
            // Group detail opens only for a non-empty ID that isGroupExist confirms for the page;
            // otherwise the action does nothing.
            if (null != groupId && !TextUtils.isEmpty(groupId)
                    && ACT_UCNotificationShowPage.isGroupExist(page, groupId)) {
                final Intent groupDetialInt = new Intent(
                        "com.huawei.xs.component.group.activity.ACTION_GROUP_DETAIL");
                groupDetialInt.putExtra("GROUP_ID", groupId);
                page.startActivity(groupDetialInt);
            }
        } else if ("EVENT_AGREE_UPDATE".equals(intentAction)) {
            String url = intent.getStringExtra("Url");
            intent.getStringExtra("NewVersionDesc");
            // Only the Url extra is passed on to AppController for opening.
            AppController.openUpgradeUrl(context, url);
        }
    }

    private final ACT_UCNotificationShowPage page;
}
