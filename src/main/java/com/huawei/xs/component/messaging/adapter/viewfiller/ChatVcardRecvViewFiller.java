/*
 * Fills a received contact-card row through one shared instance made by its holder class. bind
 * fills the date header and the sender head and name, rewires the card layout's listeners, then
 * shows the card's avatar, name and number. The avatar comes from the contact found by the card's
 * phone number. It is that contact's photo, rounded, when one exists; otherwise it is a frame
 * chosen from the card's key id.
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
import com.huawei.xs.component.messaging.adapter.holder.ChatVcardRecvViewHolder;
import com.huawei.xs.component.messaging.adapter.listener.MyImVcardContentOnClickListener;
import com.huawei.xs.component.messaging.adapter.listener.VCardLongClickListener;
import com.huawei.xs.widget.base.frame.ItemBinder;
import com.huawei.xs.widget.base.frame.ListItem;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.base.util.FrameBitmapHolder;

/**
 * received vcard content filler
 * 
 */
public final class ChatVcardRecvViewFiller implements ItemBinder
{
    // lets the holder class create the single instance
    ChatVcardRecvViewFiller(byte ignored)
    {
        this();
    }
    
    public static ChatVcardRecvViewFiller getInstance()
    {
        return ChatVcardRecvViewFillerHolder.instance;
    }
    
    private ChatVcardRecvViewFiller()
    {
        
    }
    
    @Override
    public final void bind(Context context, int position, ListItem item, ViewHolder holder, MultiTypeAdapter adapter)
    {

        ChatVcardRecvViewHolder recvViewHolder = (ChatVcardRecvViewHolder)holder;
        MessageItem msgItem = (MessageItem)item;
        MessageListAdapter messageAdapter = (MessageListAdapter)adapter;
        
        DateHeaderFiller.fillDateHeader(context, position, msgItem, recvViewHolder.dateView, messageAdapter);
        
        ImRecvHeadFiller.fillRecvHead(context, msgItem, recvViewHolder.contactIcon, messageAdapter);
        
        ImStatusTextFiller.fillStatusText(msgItem, recvViewHolder.contactName);
        
        // A received vcard message must be a VCardMessage, or this cast throws.
        VCardMessage conversationEntity = (VCardMessage)msgItem.message;
        
        // Both listeners are cleared and then set again below, so each bind leaves one new pair
        // tied to this row's tag.
        recvViewHolder.groupLayout.setOnClickListener(null);
        
        recvViewHolder.groupLayout.setOnLongClickListener(null);
        
        // MyImVcardContentOnClickListener and VCardLongClickListener get the message through this
        // tag.
        recvViewHolder.groupLayout.setTag(msgItem);
        
        recvViewHolder.groupLayout.setOnClickListener(new MyImVcardContentOnClickListener(context));
        
        recvViewHolder.groupLayout.setOnLongClickListener(new VCardLongClickListener(context, messageAdapter));
        
        // The phone number is used as the lookup key; a null result falls back to the frame
        // avatar.
        ContactInfo2 contactInfoEntity = ContactApi.getContactByLookupKey(conversationEntity.getPhoneNumber());
        
        // Both the no-contact and the no-photo cases use this key id, so they show the same frame.
        long keyId = conversationEntity.getKeyId();
        
        if (contactInfoEntity == null)
        {
            recvViewHolder.vcardAvatar.setImageResource(FrameBitmapHolder.frameIdFor(keyId));
        }
        else
        {
            Bitmap photo = contactInfoEntity.getPhoto();
            
            if (photo == null)
            {
                recvViewHolder.vcardAvatar.setImageResource(FrameBitmapHolder.frameIdFor(keyId));
            }
            else
            {
                recvViewHolder.vcardAvatar.setImageBitmap(BitmapUtils.toRoundedBitmap(photo));
            }
        }
        
        // Covers both null and empty names, which show the unknown-name string resource instead.
        if (TextUtils.isEmpty(conversationEntity.getName()))
        {
            recvViewHolder.vcardName.setText(ComponentResourceIds.str_contact_type_unknown_name_002_001);
        }
        else
        {
            recvViewHolder.vcardName.setText(conversationEntity.getName());
        }
        
        // The number is shown as the card holds it, whether or not a contact matched.
        recvViewHolder.vcardNumber.setText(conversationEntity.getPhoneNumber());
        
    }
    
}
