package com.huawei.xs.component.messaging.adapter;

import com.google.gson.Gson;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;

/**
 * Notification item whose data is parsed from the JSON message subject.
 */
public final class ContactItem extends NotificationItem
{
    /**
     * Gson replaces this default, so it can become null when the subject holds no JSON object.
     */
    private NotificationInfo messageData = new NotificationInfo();
    
    private String displayId = null;
    
    private boolean consumed = false;
    
    /**
     * constructor
     * @param message Its data
     */
    public ContactItem(BaseMessage message)
    {
        super(message);
        Gson gson = new Gson();
        messageData = gson.fromJson(message.getSubject(), NotificationInfo.class);
        // When messageData is null, displayId stays null.
        if(messageData != null)
        {
            // A positive status is shown as the id itself. Otherwise the group name is looked up
            // by message id, with the recipient as the fallback.
            if (messageData.getStatus() > 0)
            {
                displayId = String.valueOf(messageData.getStatus());
            }
            else
            {
                PublicGroup groupInfo = PubGroupApi.queryGroupInfo(messageData.getMessageId());
                if (groupInfo != null && groupInfo.getGroupName() != null)
                {
                    displayId = groupInfo.getGroupName();
                }
                else
                {
                    displayId = messageData.getRecipient();
                }
            }
        }
    }
    
    /**
     * messageData for the item
     * 
     * @return messageData
     */
    public final NotificationInfo getMessageData()
    {
        return messageData;
    }
    
    /**
     * group name or id
     * 
     * @return the group name or id
     */
    public final String getDisplayId()
    {
        return displayId;
    }
    
    /**
     * whether consumed.
     * 
     * @return consumed is true, not false
     */
    public final boolean isConsumed()
    {
        return consumed;
    }
    
    /**
     * set consumed to true
     * 
     * @param isBmp unused
     */
    public final void consume(boolean isBmp)
    {
        this.consumed = true;
    }
}
