/*
 * Shows the sender's display name above a message unless the chat type is 1, and stores the
 * sender's address as the label's tag.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.util.ViewUtils;

public final class ImStatusTextFiller
{
    public static void fillStatusText(MessageItem item, TextView statusTextEntity)
    {
        BaseMessage message = item.message;
        
        // Chat type 1 hides the label entirely; every other type shows the name from
        // ContactInfoUtil.
        if (message.getChatType() == 1)
        {
            ViewUtils.setVisibility(statusTextEntity, View.GONE);
        }
        else
        {
            ViewUtils.setVisibility(statusTextEntity, View.VISIBLE);
            statusTextEntity.setText(ContactInfoUtil.getMessageDisplayName(message));
            statusTextEntity.setTag(message.getContact().getAddress());
        }
    }
}
