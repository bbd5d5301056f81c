/*
 * Creates the view holder for an item type string, the partner of ViewFillerFactory;
 * MessageListAdapter passes both factories to MultiTypeAdapter and both switch on the same
 * strings, so adding a type means adding it to each. Unlike the filler factory, every call
 * constructs a new holder bound to the given context. Strings that match nothing yield null.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.Context;

import com.huawei.xs.component.messaging.adapter.holder.ChatCallLogViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatCustomNoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatExpressionRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatExpressionSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatFileRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatFileSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatImageRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatImageSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatLocationRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatLocationSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatNoticeViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatPttRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatPttSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatSmsSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatTextRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatTextSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatVcardRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatVcardSendViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatVideoRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.holder.ChatVideoSendViewHolder;
import com.huawei.xs.widget.base.frame.ViewHolder;

/**
 * View holder factory.
 * 
 */
public final class ViewHolderFactory implements com.huawei.xs.widget.base.frame.ViewHolderFactory {   
	/* 
	 * {@inheritDoc}.
	 */
	@Override
	public final ViewHolder createHolder(Context context, String type) {
        // Matching is case-sensitive and in order; a null type fails every equals and reaches the
        // null at the end.
        if ("TYPE_IM_SEND".equals(type)) {
            return new ChatTextSendViewHolder(context);
        }
        // TYPE_INBOX reuses the received-text holder, staying aligned with the filler chosen for
        // the same type.
        if ("TYPE_IM_RECV".equals(type) || "TYPE_INBOX".equals(type)) {
            return new ChatTextRecvViewHolder(context);
        }
        // TYPE_OUTBOX gets its own holder, so sent and received type 0 messages use different
        // holder classes.
        if ("TYPE_OUTBOX".equals(type)) {
            return new ChatSmsSendViewHolder(context);
        }
        if ("TYPE_IMAGE_SEND".equals(type)) {
            return new ChatImageSendViewHolder(context);
        }
        if ("TYPE_IMAGE_RECV".equals(type)) {
            return new ChatImageRecvViewHolder(context);
        }
        if ("TYPE_FILE_SEND".equals(type)) {
            return new ChatFileSendViewHolder(context);
        }
        if ("TYPE_FILE_RECV".equals(type)) {
            return new ChatFileRecvViewHolder(context);
        }
        if ("TYPE_VIDEO_SEND".equals(type)) {
            return new ChatVideoSendViewHolder(context);
        }
        if ("TYPE_VIDEO_RECV".equals(type)) {
            return new ChatVideoRecvViewHolder(context);
        }
        // Location holders cover type 3 and also types 1, 2 and 17 with location accuracy, as
        // getType assigns them.
        if ("TYPE_LOCATION_SEND".equals(type)) {
        	return new ChatLocationSendViewHolder(context);
        }
        if ("TYPE_LOCATION_RECV".equals(type)) {
        	return new ChatLocationRecvViewHolder(context);
        }
        if ("TYPE_VCARD_SEND".equals(type)) {
        	return new ChatVcardSendViewHolder(context);
        }
        if ("TYPE_VCARD_RECV".equals(type)) {
        	return new ChatVcardRecvViewHolder(context);
        }
        if ("TYPE_PTT_SEND".equals(type)) {
        	return new ChatPttSendViewHolder(context);
        }
        if ("TYPE_PTT_RECV".equals(type)) {
        	return new ChatPttRecvViewHolder(context);
        }
        // Covers every message type getType does not list, sent or received.
        if ("TYPE_NOTICE".equals(type)) {
        	return new ChatNoticeViewHolder(context);
        }
        if ("TYPE_EXPRESSION_SEND".equals(type)) {
        	return new ChatExpressionSendViewHolder(context);
        }
        if ("TYPE_EXPRESSION_RECV".equals(type)) {
        	return new ChatExpressionRecvViewHolder(context);
        }
        // callLog is the thread-key string itself, not a TYPE_ name, matching what getType returns
        // for call-log threads.
        if ("callLog".equals(type)) {
        	return new ChatCallLogViewHolder(context);
        }
        if ("TYPE_CUSTOM_NOTICE".equals(type)) {
        	// Reached by messages whose thread key is custom_message_type_add_contact.
        	return new ChatCustomNoticeViewHolder(context);
        }
        // Any other string, such as "null" or "friendLog" from getType, gets no holder.
        return null;
	}
}
