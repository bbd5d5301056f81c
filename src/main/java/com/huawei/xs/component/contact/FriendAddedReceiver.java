/*
 * Turns an added-as-contact broadcast into a contact-type notification. It fills a
 * NotificationInfo from component resource ids and the PARAM_EAB_CONTACT_URI extra, stamps it with
 * the current time and posts it through NotificationService on the owner's application. The URI
 * from the intent is stored as both the email and the avatar URL.
 */
package com.huawei.xs.component.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.widget.base.util.ResourceUtil;

/**
 * @Class description: 用于好友添加成功时，与消息组件结合，显示一条通知信息
 */
final class FriendAddedReceiver extends BroadcastReceiver {
    final ContactComponent owner;
    
    FriendAddedReceiver(ContactComponent owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stored as given; when the extra is absent this is null and both the email and the avatar
        // URL stay null.
        String infoChangedUri = intent.getStringExtra("PARAM_EAB_CONTACT_URI");
        NotificationInfo info = new NotificationInfo();
        info.setSender(String.valueOf(ComponentResourceIds.str_notification_added_friends_003_004));
        // Each such notification is created already marked as read.
        info.setRead(true);
        info.setCount(ComponentResourceIds.str_notification_friends_notification_001_002);
        info.setContent(ResourceUtil.getResourceName(context,
                ComponentResourceIds.str_notification_friends_notification_001_002));
        info.setStatus(ComponentResourceIds.str_notification_friends_notification_001_002);
        info.setTitle(NotificationInfo.TYPE_CONTACT);
        info.setEmail(infoChangedUri);
        info.setAvatarUrl(infoChangedUri);
        info.setTimestamp(System.currentTimeMillis());
        // 添加通知
        new NotificationService(owner.application).postNotification(owner.application, info);
    }
}
