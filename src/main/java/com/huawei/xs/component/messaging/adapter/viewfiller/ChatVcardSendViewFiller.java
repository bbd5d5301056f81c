/*
 * Fills a sent contact-card row through one shared instance made by its holder class. bind fills
 * the date header, the user's own avatar and the send state icon and progress, rewires the card
 * layout's listeners, then shows the card's avatar, name and number. The avatar is the rounded
 * photo of the contact found by the card's phone number. If there is no such contact or it has no
 * photo, a frame chosen from the card's key id is shown.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.holder.ChatVcardSendViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MyImVcardContentOnClickListener;
import com.huawei.xs.component.messaging.adapter.listener.VCardLongClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

/**
 * send vcard content filler
 * 
 */
public final class ChatVcardSendViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatVcardSendViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatVcardSendViewFiller getInstance()
    {
        return ChatVcardSendViewFillerHolder.instance;
    }
    
    private ChatVcardSendViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {
        
        ChatVcardSendViewHolder sendViewHolder = (ChatVcardSendViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, sendViewHolder.dateView, messageAdapter);
        
        ImSendHeadFiller.fillSendHead(context, sendViewHolder.contactIcon);
        
        ImBubbleViewFiller.updateBubbleState(context, msgItem, sendViewHolder.sendStateIcon, sendViewHolder.sendProgress);
        
        // A sent vcard message must be a VCardMessage, or this cast throws.
        VCardMessage conversationEntity = (VCardMessage)msgItem.message;
        
        // Both listeners are cleared here and set again below, so each bind leaves one new pair
        // bound to this row's tag.
        sendViewHolder.groupLayout.setOnClickListener(null);
        
        sendViewHolder.groupLayout.setOnLongClickListener(null);
        
        // The click and long-click listeners take the message from this tag.
        sendViewHolder.groupLayout.setTag(msgItem);
        
        sendViewHolder.groupLayout.setOnClickListener(new MyImVcardContentOnClickListener(context));
        
        sendViewHolder.groupLayout.setOnLongClickListener(new VCardLongClickListener(context, messageAdapter));
        
        // The card's phone number serves as the lookup key; null means no contact and gives the
        // frame avatar.
        ContactInfo2 contactInfoEntity = ContactApi.getContactByLookupKey(conversationEntity.getPhoneNumber());
        
        // Shared by both fallback branches, so a card without contact or photo gets the same frame
        // either way.
        long keyId = conversationEntity.getKeyId();
        
        if (contactInfoEntity == null)
        {
            sendViewHolder.vcardAvatar.setImageResource(FrameBitmapHolder.frameIdFor(keyId));
        }
        else
        {
            Bitmap photo = contactInfoEntity.getPhoto();
            
            if (photo == null)
            {
                sendViewHolder.vcardAvatar.setImageResource(FrameBitmapHolder.frameIdFor(keyId));
            }
            else
            {
                sendViewHolder.vcardAvatar.setImageBitmap(BitmapUtils.toRoundedBitmap(photo));
            }
        }
        
        // Null or empty names show the unknown-name string resource.
        if (TextUtils.isEmpty(conversationEntity.getName()))
        {
            sendViewHolder.vcardName.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
            
        }
        else
        {
            sendViewHolder.vcardName.setText(conversationEntity.getName());
        }
        
        // Shown as the card holds it, whether or not a contact matched.
        sendViewHolder.vcardNumber.setText(conversationEntity.getPhoneNumber());
        
    }
}
