/*
 * Wraps each BaseMessage of a list in a MessageItem with selection and display flags, and can fill
 * a map from each message's key id to its item so callers find an item without scanning the list.
 * getType turns one message into the type string that ViewHolderFactory and ViewFillerFactory both
 * match to pick a holder and a filler, so the strings in all three classes must stay identical.
 * The thread key is checked before direction and message type, so a call-log, friend-log or
 * add-contact thread wins over any message type.
 */
package com.huawei.xs.component.messaging.adapter;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List item.
 * 
 */
public final class MessageItem extends ListItem {
    /**
     * Message.
     */
    public BaseMessage message;
    
    /**
     * Selected State 
     */
    public boolean isSelected;
    
    /**
     * Starts false in the constructor; nothing in this class reads or changes it afterwards.
     */
    public boolean isDisplayed;

    /**
     * Constructor.
     * 
     * @param message message to bind.
     */
    private MessageItem(BaseMessage message) {
        super();
        this.message = null;
        this.isSelected = false;
        this.isDisplayed = false;
        this.message = message;
    }

    /**
     * Convert a given list to display, to list of items.
     * 
     * @param messages list to convert.
     * @param messageIdMap message id to message item map.
     * @return converted list of items.
     */
    public static List wrapMessages(List messages, HashMap messageIdMap) {
        // A null input gives null, not an empty list, and leaves messageIdMap untouched.
        if (messages == null) {
            return null;
        }
        if (messageIdMap != null) {
            // Cleared first so the map holds only this call's messages; with key ids 5, 7, 5 the
            // list gets three items while the map keeps two entries, key 5 pointing at the third
            // item.
            messageIdMap.clear();
        }
        List items = new ArrayList();
        int count = messages.size();
        for (int i = 0; i < count; i++) {
            // Each element must be a BaseMessage or the cast throws ClassCastException.
            MessageItem item = new MessageItem((BaseMessage) messages.get(i));
            items.add(i, item);
            if (messageIdMap != null) {
                messageIdMap.put(((BaseMessage) messages.get(i)).getKeyId(), item);
            }
        }
        return items;
    }

    /* 
	 * {@inheritDoc}.
	 */
    @Override
    public final String getType() {
        // The "null" string survives only when message is null; every other path overwrites it.
        String type = "null";
        if (message == null) {
            type = "null";
        } else if ("callLog".equals(message.getThreadKey())) {
            type = "callLog";
        } else if ("friendLog".equals(message.getThreadKey())) {
            type = "friendLog";
        } else if ("custom_message_type_add_contact".equals(message.getThreadKey())) {
            type = "TYPE_CUSTOM_NOTICE";
        } else if (message.isSender()) {
            // Sent messages map by type: type 17 with location accuracy gives TYPE_LOCATION_SEND,
            // type 17 without it TYPE_IM_SEND, and an unlisted type such as 9 falls to
            // TYPE_NOTICE.
            switch (message.getMessageType()) {
            case 0:
                type = "TYPE_OUTBOX";
                break;
            case 1:
            case 2:
            case 17:
            	if (MessageUtil.hasLocationAccuracy(message)) {
                    type = "TYPE_LOCATION_SEND";
                } else {
            	    type = "TYPE_IM_SEND";
                }
                break;
            case 3:
                type = "TYPE_LOCATION_SEND";
                break;
            case 4:
                type = "TYPE_FILE_SEND";
                break;
            case 5:
                type = "TYPE_IMAGE_SEND";
                break;
            case 6:
                type = "TYPE_PTT_SEND";
                break;
            case 7:
                type = "TYPE_VIDEO_SEND";
                break;
            case 8:
                type = "TYPE_VCARD_SEND";
                break;
            default:
                type = "TYPE_NOTICE";
                break;
            }
        } else {
            // Received messages mirror the sent branch with _RECV names, and TYPE_NOTICE is shared
            // by both directions.
            switch (message.getMessageType()) {
            case 0:
                type = "TYPE_INBOX";
                break;
            case 1:
            case 2:
            case 17:
            	if (MessageUtil.hasLocationAccuracy(message)) {
            		type = "TYPE_LOCATION_RECV";
            	} else {
                    type = "TYPE_IM_RECV";
            	}
                break;
            case 3:
                type = "TYPE_LOCATION_RECV";
                break;
            case 4:
                type = "TYPE_FILE_RECV";
                break;
            case 5:
                type = "TYPE_IMAGE_RECV";
                break;
            case 6:
                type = "TYPE_PTT_RECV";
                break;
            case 7:
                type = "TYPE_VIDEO_RECV";
                break;
            case 8:
                type = "TYPE_VCARD_RECV";
                break;
            default:
                type = "TYPE_NOTICE";
                break;
            }
        }
        return type;
    }
}
