/*
 * Maps each item type string to the binder that fills a row of that type, the counterpart of
 * ViewHolderFactory, which maps the same strings to holders. Binders come from each filler class's
 * getInstance rather than being constructed here. The strings must match those MessageItem.getType
 * returns, and any type not listed yields null.
 */
package com.huawei.xs.component.messaging.adapter;

import com.huawei.xs.component.messaging.adapter.viewfiller.ChatCallLogViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatCustomNoticeViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatExpressionRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatExpressionSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatFileRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatFileSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatImageRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatImageSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatLocationRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatLocationSendBinder;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatNoticeViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatPttRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatPttSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatSmsSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatTextRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatTextSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatVcardRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatVcardSendViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatVideoRecvViewFiller;
import com.huawei.xs.component.messaging.adapter.viewfiller.ChatVideoSendViewFiller;
import com.huawei.xs.widget.base.frame.BinderProvider;
import com.huawei.xs.widget.base.frame.ItemBinder;

/**
 * Filler factory.
 * 
 */
public final class ViewFillerFactory implements BinderProvider {

    /* 
	 * {@inheritDoc}.
	 */
	@Override
	public final ItemBinder getBinder(String type) {
        // Checks run in order with case-sensitive equals, so a null type matches nothing and falls
        // through to null; since all strings are distinct, the order does not change the result.
        if ("TYPE_IM_SEND".equals(type)) {
            return ChatTextSendViewFiller.getInstance();
        }
        // TYPE_INBOX and TYPE_IM_RECV share the received-text filler, while TYPE_OUTBOX gets its
        // own SMS filler below, so received and sent type 0 messages are filled differently.
        if ("TYPE_IM_RECV".equals(type) || "TYPE_INBOX".equals(type)) {
            return ChatTextRecvViewFiller.getInstance();
        }
        if ("TYPE_OUTBOX".equals(type)) {
            return ChatSmsSendViewFiller.getInstance();
        }
        if ("TYPE_IMAGE_SEND".equals(type)) {
            return ChatImageSendViewFiller.getInstance();
        }
        if ("TYPE_IMAGE_RECV".equals(type)) {
            return ChatImageRecvViewFiller.getInstance();
        }
        if ("TYPE_FILE_SEND".equals(type)) {
            return ChatFileSendViewFiller.getInstance();
        }
        if ("TYPE_FILE_RECV".equals(type)) {
            return ChatFileRecvViewFiller.getInstance();
        }
        if ("TYPE_VIDEO_SEND".equals(type)) {
            return ChatVideoSendViewFiller.getInstance();
        }
        if ("TYPE_VIDEO_RECV".equals(type)) {
            return ChatVideoRecvViewFiller.getInstance();
        }
        // Location messages reach these two entries both from type 3 and from types 1, 2 and 17
        // that carry location accuracy in MessageItem.getType.
        if ("TYPE_LOCATION_SEND".equals(type)) {
        	return ChatLocationSendBinder.getInstance();
        }
        if ("TYPE_LOCATION_RECV".equals(type)) {
        	return ChatLocationRecvViewFiller.getInstance();
        }
        if ("TYPE_VCARD_SEND".equals(type)) {
        	return ChatVcardSendViewFiller.getInstance();
        }
        if ("TYPE_VCARD_RECV".equals(type)) {
        	return ChatVcardRecvViewFiller.getInstance();
        }
        if ("TYPE_PTT_SEND".equals(type)) {
        	return ChatPttSendViewFiller.getInstance();
        }
        if ("TYPE_PTT_RECV".equals(type)) {
        	return ChatPttRecvViewFiller.getInstance();
        }
        // TYPE_NOTICE also covers every message type that MessageItem.getType does not list, in
        // either direction.
        if ("TYPE_NOTICE".equals(type)) {
        	return ChatNoticeViewFiller.getInstance();
        }
        if ("TYPE_EXPRESSION_SEND".equals(type)) {
        	return ChatExpressionSendViewFiller.getInstance();
        }
        if ("TYPE_EXPRESSION_RECV".equals(type)) {
        	return ChatExpressionRecvViewFiller.getInstance();
        }
        // Matches the raw thread key string that getType returns for call-log threads, not a TYPE_
        // prefixed name.
        if ("callLog".equals(type)) {
        	return ChatCallLogViewFiller.getInstance();
        }
        // Reached by messages whose thread key is custom_message_type_add_contact.
        if ("TYPE_CUSTOM_NOTICE".equals(type)) {
        	return ChatCustomNoticeViewFiller.getInstance();
        }
        // Any other string, including the "null" and "friendLog" types getType can return, yields
        // null.
        return null;
	}
}
