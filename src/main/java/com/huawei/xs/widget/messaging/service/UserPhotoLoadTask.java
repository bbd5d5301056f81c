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

    UserPhotoLoadTask(XSNameAndHeadImageSetter xsnameandheadimagesetter, String s, ImageView imageview)
    {
        super();
        setter = xsnameandheadimagesetter;
        phone = s;
        view = imageview;
    }

    public final void run()
    {
        // Runs on the setter's executor thread, not the UI thread.
        ContactNumber contactnumber = ContactApi.getContactByNumber(phone);
        if(contactnumber == null)
        {
            return;
        }
        String s = Long.toString(contactnumber.getPhotoId());
        Bitmap bitmap = BitmapUtil.cropCircleBitmap(contactnumber.getPhoto());
        if(bitmap != null && !bitmap.isRecycled())
        {
            LogHelper.logDebug("AsynLoadImImageX", "loadUserPhoto get user bitmap from DB");
            LogHelper.logDebug("AsynLoadImImageX", (new StringBuilder("onLoadUserPhotoDone contactId: ")).append(s).toString());
            // The payload is {photo id string, target view}, the layout that UserPhotoHandler
            // reads for message 3.
            Object aobj[] = {s, view};
            // The bitmap is cached before posting because the handler reads it back from the cache
            // by id, not from the message.
            setter.cache.putBitmap(s, bitmap);
            setter.handler.obtainMessage(3, aobj).sendToTarget();
        }
    }
}
