/*
 * Fills the avatar of an incoming message. It looks up the peer's address in ContactCache and
 * shows the cached photo or the default head. On a cache miss it hands the raw address to the
 * adapter's headImageSetter. It then attaches click, touch and long-click listeners, with the
 * message stored as the view's tag.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.messaging.adapter.MessageItem;
import com.huawei.xs.component.messaging.adapter.MessageListAdapter;
import com.huawei.xs.component.messaging.adapter.listener.MyImRecvHeadOnClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImRecvHeadOnLongClickListener;
import com.huawei.xs.component.messaging.adapter.listener.MyImRecvHeadOnTouchListener;

public final class ImRecvHeadFiller
{
    public static void fillRecvHead(Context context, MessageItem item,
            ImageView imageView, MessageListAdapter adapter)
    {
        BaseMessage message = item.message;
        imageView.setTag(message);
        String peerAddress = message.getContact().getAddress();
        // Addresses without "@" are converted with NumberUtils.toUri before the cache lookup;
        // addresses containing "@" are used unchanged.
        if (!peerAddress.contains("@"))
        {
            peerAddress = NumberUtils.toUri(peerAddress);
        }
        ContactNumber p = ContactCache.getInstance().getPhone(
                peerAddress);
        // On a cache miss the original, unconverted address is passed to the adapter's image
        // setter.
        if (p == null)
            adapter.headImageSetter.setContactImage(imageView,
                    message.getContact().getAddress());
        else
        {
            Bitmap bmp = p.getPhoto();
            // A recycled bitmap cannot be drawn by Android, so it gets the same default head as a
            // missing photo.
            if(bmp == null || bmp.isRecycled())
            {
                imageView
                .setImageResource(DrawableResourceIds.main_002_default_contact_head);
            } else {
                imageView.setImageBitmap(bmp);
            }
        }
        // New listener objects on every bind replace those left on a recycled view.
        imageView.setOnClickListener(new MyImRecvHeadOnClickListener(
                context));
        imageView
                .setOnTouchListener(new MyImRecvHeadOnTouchListener(context));
        imageView.setOnLongClickListener(new MyImRecvHeadOnLongClickListener(
                context));
    }
}
