/*
 * Background job that looks up a phone number's contact and crops the contact's photo to a circle.
 * If that gives a usable bitmap, it caches the bitmap under the photo id as a decimal string and
 * sends message 3, carrying that id and the target ImageView, to the setter's handler. An unknown
 * number or a missing photo sends nothing, so the placeholder frame already shown stays in place.
 */
package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.util.BitmapUtil;

final class UserPhotoLoadTask
    implements Runnable
{
    final String phone;
    final XSNameAndHeadImageSetter setter;
    
    final ImageView view;

    UserPhotoLoadTask(XSNameAndHeadImageSetter setter, String phone, ImageView view)
    {
        super();
        this.setter = setter;
        this.phone = phone;
        this.view = view;
    }

    public final void run()
    {
        ContactNumber contactNumber = ContactApi.getContactByNumber(phone);
        if(contactNumber == null)
        {
            return;
        }
        String photoId = Long.toString(contactNumber.getPhotoId());
        Bitmap bitmap = BitmapUtil.cropCircleBitmap(contactNumber.getPhoto());
        if(bitmap != null && !bitmap.isRecycled())
        {
            LogHelper.logDebug("AsynLoadImImageX", "loadUserPhoto get user bitmap from DB");
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("onLoadUserPhotoDone contactId: ")).append(photoId).toString());
            Object payload[] = {photoId, view};
            // The bitmap is cached before the message is sent because the handler reads it back
            // from the cache by this key, not from the message.
            setter.cache.putBitmap(photoId, bitmap);
            setter.handler.obtainMessage(3, payload).sendToTarget();
        }
    }
}
